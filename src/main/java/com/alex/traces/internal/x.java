package com.alex.traces.internal;

public interface x
{
}
