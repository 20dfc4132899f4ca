package com.alex.volley;

public interface x<T>
{
	void onResponse(p<?> request, T response);
}
