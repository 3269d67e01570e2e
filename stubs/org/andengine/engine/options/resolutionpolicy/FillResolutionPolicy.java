// Stand-in for AndEngine's FillResolutionPolicy: the render view fills its parent, as the layout says.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
