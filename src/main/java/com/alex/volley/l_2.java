package com.alex.volley;

public interface l_2
{
	void onErrorResponse(p<?> request, u error);
}
