/*
 * Unchecked exception that checkEvent throws when the event passed to it is null; any non-null
 * event passes without effect.
 */
package com.michaelflisar.rxbus2.exceptions;

public class RxBusEventIsNullException extends RuntimeException
{
    public static void checkEvent(Object event)
    {
        if (event == null)
            throw new RxBusEventIsNullException();
    }

    public RxBusEventIsNullException()
    {
        super("You can't send a null event!");
    }
}
