/*
 * Declares an empty package-private abstract class with no members or behavior.
 */
package app.ui.adapter;

abstract class EnumSwitchMaps
{
}
