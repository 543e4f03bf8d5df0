/*
 * Binds GameJobs to the ZL manifest, so roleReports expects one isCreate=true report and two
 * false.
 */
import org.robolectric.annotation.Config;

/** zl's jobs (GameJobs); a roleId is reported created only once in a process. */
@Config(manifest = UnityHost.ZL)
public class ZlTest extends GameJobs {

    @Override
    int creationsOfTwoCreateRoles() {
        return 1;
    }
}
