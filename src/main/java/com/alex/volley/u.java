package com.alex.volley;

/** A failed request, wrapping its cause. */
public class u extends Exception
{
	public u(Throwable cause)
	{
		super(cause);
	}
}
