/*
 * Binds GameJobs to the ZC manifest, so roleReports expects two isCreate=true reports and one
 * false.
 */
import org.robolectric.annotation.Config;

/** zc's jobs (GameJobs); every createRole report is a creation. */
@Config(manifest = UnityHost.ZC)
public class ZcTest extends GameJobs {

    @Override
    int creationsOfTwoCreateRoles() {
        return 2;
    }
}
