package testsupport;

import java.security.Permission;

/**
 * Runs code that may end the process, and tells the exit status it asked for (-1: none), while
 * the test JVM goes on.
 */
public class ExitTrap {
    public static int exitStatus(Runnable code) {
        final int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            code.run();
        } catch (SecurityException e) {
            // the exit that was asked for
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }
}
