// Stand-in for an obfuscated Play Core listener (y0_2) that ignores the review flow's result.
package com.google.android.play.core.assetpacks;

import playtasks.OnPlayTaskCompleteListener;
import playtasks.PlayTask;

public final class y0_2 implements OnPlayTaskCompleteListener<Void> {
    @Override
    public void onComplete(PlayTask<Void> task) {
    }
}
