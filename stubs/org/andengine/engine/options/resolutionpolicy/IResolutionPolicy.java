// Stand-in for the AndEngine interface of this name: how the camera maps onto the view.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
