// Stand-in for the AndEngine interface of this name: called once a frame with the seconds since the last.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);

    void reset();
}
