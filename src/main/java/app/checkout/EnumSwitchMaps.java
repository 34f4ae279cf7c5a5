package app.checkout;

// Holds the enum switch maps the compiler generates for the startup model enums.
public abstract class EnumSwitchMaps {
}
