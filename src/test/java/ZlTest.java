import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** zl's jobs (GameJobs) and its own rule: a roleId is reported created once in a process. */
@Config(manifest = UnityHost.ZL)
public class ZlTest extends GameJobs {

    @Test
    public void aRoleIsReportedCreatedOnlyOnce() throws Exception {
        Activity game = started();
        String roleId = newRoleId();
        UnityHost.call(game, role("createRole", roleId));
        UnityHost.call(game, role("createRole", roleId));
        assertEquals(1, printed().split("setGameRoleInfo isCreate=true ").length - 1);
        assertTrue(printed().contains("setGameRoleInfo isCreate=false serverID=1 serverName=S1 gameRoleName=Hero gameRoleID=" + roleId + " "));
    }
}
