/*
 * Marks an address as either a delivery address or a billing address.
 */
package app.ui;

public enum AddressType
{
    DELIVERY, BILLING,
}
