/*
 * Unchecked exception that checkKey throws when the key passed to it is null; any non-null key
 * passes without effect.
 */
package com.michaelflisar.rxbus2.exceptions;

public class RxBusKeyIsNullException extends RuntimeException
{
    public static void checkKey(Object key)
    {
        if (key == null)
            throw new RxBusKeyIsNullException();
    }

    public RxBusKeyIsNullException()
    {
        super("You can't use a null withKey!");
    }
}
