/*
 * Keeps a weak reference, image data and a b2_2.a_2 callback so that a load result can be handed
 * to b2_2.a. It also acts as a ListenerSet event that fires onImageLoaded.
 */
package app.playback.events;

import com.my.target.b2_2;
import com.my.target.common.models.ImageData;

import java.lang.ref.WeakReference;

import listener.ListenerSet;

public final class ImageLoadCallback implements ListenerSet.Event, b2_2.a_2 {
    public final Object callback;
    public final Object image;
    public final Object reference;

    public ImageLoadCallback(Object reference, Object image, Object callback) {
        this.reference = reference;
        this.image = image;
        this.callback = callback;
    }

    @Override
    public final void a(boolean success) {
        // The success flag goes last, after the three stored values in constructor order.
        b2_2.a((WeakReference) this.reference, (ImageData) this.image, (b2_2.a_2) this.callback, success);
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onImageLoaded();
    }
}
