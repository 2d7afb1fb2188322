// Stand-in for the AndEngine class of this name: the camera is stretched over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
