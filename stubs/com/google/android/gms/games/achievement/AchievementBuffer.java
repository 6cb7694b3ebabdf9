// Stand-in for Play Games' AchievementBuffer: loaded achievements, valid until release().
package com.google.android.gms.games.achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * Built from a list, not a DataHolder as in Play Games.
 */
public class AchievementBuffer {
    private final List<Achievement> items = new ArrayList<>();
    volatile boolean released;

    public AchievementBuffer(List<Achievement> source) {
        for (Achievement a : source) {
            items.add(a.copy(this));
        }
    }

    public int getCount() {
        return items.size();
    }

    public Achievement get(int index) {
        if (released) {
            throw new IllegalStateException("Buffer is released");
        }
        return items.get(index);
    }

    public void release() {
        released = true;
    }
}
