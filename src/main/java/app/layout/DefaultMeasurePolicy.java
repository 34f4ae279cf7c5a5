/*
 * Empty CartAdapter2 subclass; LayoutNode keeps one static instance as every node's measure
 * policy.
 */
package app.layout;

import base.CartAdapter2;

public final class DefaultMeasurePolicy extends CartAdapter2 {}
