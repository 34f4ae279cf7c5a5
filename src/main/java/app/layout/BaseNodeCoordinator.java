/*
 * Empty abstract base that joins BaseCache with unit.Scalable; BaseDrawNode extends it.
 */
package app.layout;

import base.BaseCache;

public abstract class BaseNodeCoordinator extends BaseCache implements unit.Scalable {
}
