/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package zenlalio.com.zenlalio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="zenlalio.com.zenlalio.permission.C2D_MESSAGE";
    }
}
