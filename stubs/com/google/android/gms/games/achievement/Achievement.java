// Stand-in for a Play Games achievement. One read from an AchievementBuffer is only valid until the
// buffer is released (as in Play services); freeze() gives a copy that stays valid.
package com.google.android.gms.games.achievement;

/**
 * A concrete class with a public constructor in this stub, while in Play Games Achievement is an
 * interface whose objects come from a loaded AchievementBuffer.
 */
public class Achievement {
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    public static final int STATE_HIDDEN = 2;

    private final AchievementBuffer buffer;
    private final String id;
    private final String name;
    private final String description;
    private final int type;
    private final int totalSteps;
    int state;
    int currentSteps;

    /** A revealed achievement as the game's Play Console entry defines it. */
    public Achievement(String id, String name, String description, int type, int totalSteps) {
        this(null, id, name, description, type, totalSteps, STATE_REVEALED, 0);
    }

    Achievement(AchievementBuffer buffer, String id, String name, String description, int type, int totalSteps, int state, int currentSteps) {
        this.buffer = buffer;
        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.totalSteps = totalSteps;
        this.state = state;
        this.currentSteps = currentSteps;
    }

    Achievement copy(AchievementBuffer owner) {
        check();
        return new Achievement(owner, id, name, description, type, totalSteps, state, currentSteps);
    }

    private void check() {
        if (buffer != null && buffer.released) {
            throw new IllegalStateException("Achievement read after its buffer was released");
        }
    }

    public Achievement freeze() {
        return copy(null);
    }

    public String getAchievementId() {
        check();
        return id;
    }

    public String getName() {
        check();
        return name;
    }

    public String getDescription() {
        check();
        return description;
    }

    public int getType() {
        check();
        return type;
    }

    public int getState() {
        check();
        return state;
    }

    public int getTotalSteps() {
        check();
        return totalSteps;
    }

    public int getCurrentSteps() {
        check();
        return currentSteps;
    }
}
