/*
 * Reports the loader target as the fixed string "fabric", with no input and no state.
 */
package architectury_inject_mobspawnhighlighter_common_5e5870e62d6b42c19667254600518933_12e3a450fb4dc38f8e4bf60396a7491976c731b89b64eb715249eb1940aae862mobspawnhighlightercommon12111devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
