/*
 * Holds one process-wide showMessageCenter. It is created on first use as a LevelMessageCenter
 * with level 3, and setInstance can replace it. Both methods lock on the class.
 */
package o;

public abstract class showMessageCenter {
    private static showMessageCenter instance;

    public static showMessageCenter getInstance() {
        showMessageCenter current;
        synchronized (showMessageCenter.class) {
            if (instance == null) {
                instance = new LevelMessageCenter(3);
            }
            current = instance;
        }
        return current;
    }

    public static void setInstance(showMessageCenter messageCenter) {
        synchronized (showMessageCenter.class) {
            instance = messageCenter;
        }
    }

    /**
     * Returns at most the first 20 characters, so a 25-character string loses its last 5. A null
     * string throws NullPointerException.
     */
    public static String truncate(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("");
        if (length >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    public static final class LevelMessageCenter extends showMessageCenter {
        private int level;

        public LevelMessageCenter(int level) {
            this.level = level;
        }
    }
}
