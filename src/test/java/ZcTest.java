import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** zc's jobs (GameJobs) and its own rule: every createRole report is a creation. */
@Config(manifest = UnityHost.ZC)
public class ZcTest extends GameJobs {

    @Test
    public void everyCreateRoleReportIsACreation() throws Exception {
        Activity game = started();
        String roleId = newRoleId();
        UnityHost.call(game, role("createRole", roleId));
        UnityHost.call(game, role("createRole", roleId));
        assertEquals(2, printed().split("setGameRoleInfo isCreate=true ").length - 1);
    }
}
