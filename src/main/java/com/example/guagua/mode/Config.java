package com.example.guagua.mode;

/**
 * One compressor setting from the server: the recharge packages (ids 0-5: value1 the price, value2
 * the points or days) and the photo and video costs (ids 6 and 7: value1 the points per item).
 */
public class Config
{
    private int id;
    private int value1;
    private int value2;

    public int getId()
    {
        return id;
    }

    public int getValue1()
    {
        return value1;
    }

    public int getValue2()
    {
        return value2;
    }
}
