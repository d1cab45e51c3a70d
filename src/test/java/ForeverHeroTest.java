/*
 * Launches the ForeverHero MIDlet in a headless emulator and checks what the user would notice:
 * which canvas is shown, whether the background music player is started, and how pause, resume,
 * the sound setting and the exit command change them. Every test shares the static midlet and
 * access handles, so each depends on the state the previous test left. t1 waits for the game
 * canvas, t2 pauses, t3 resumes, t4 checks muting, and t5 exits and expects the player closed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs the MIDlet in MicroEmulator once; the jobs follow one another in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ForeverHeroTest {
    static ForeverHero midlet;
    static MIDletAccess access;

    @BeforeClass
    public static void launch() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "--quiet", "ForeverHero"});
        midlet = (ForeverHero) MIDletBridge.getCurrentMIDlet();
        access = MIDletBridge.getMIDletAccess(midlet);
    }

    /**
     * Polls up to 100 times at 50 ms (about 5 seconds), then asserts once more so a timeout fails
     * the test.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    static int playerState() {
        return midlet.canvas.music.bgMusicPlayer.getState();
    }

    static boolean shownAndPlaying() {
        return access.getDisplayAccess().getCurrent() == midlet.canvas && !midlet.canvas.paused
                && playerState() == Player.STARTED;
    }

    @Test
    public void t1LaunchShowsGameCanvasWithMusic() throws Exception {
        // The null check comes first so shownAndPlaying never dereferences a canvas that has not
        // been created yet.
        await(() -> midlet.canvas != null && shownAndPlaying());
    }

    @Test
    public void t2PauseStopsMusic() throws Exception {
        access.pauseApp();
        assertTrue(midlet.canvas.paused);
        // The stop is awaited rather than asserted right away, since the player state may change
        // only after the pause call returns.
        await(() -> playerState() != Player.STARTED);
    }

    @Test
    public void t2PauseWithFailedPlayerDoesNotThrow() {
        // A fresh BackgroundMusic with its player set to null stands for a player that could not
        // be created, and stop must tolerate it.
        BackgroundMusic failed = new BackgroundMusic(midlet.canvas);
        failed.bgMusicPlayer = null;
        failed.stop();
    }

    @Test
    public void t3ResumeShowsCanvasAndPlaysAgain() throws Exception {
        access.startApp();
        await(ForeverHeroTest::shownAndPlaying);
        // Re-checking after a pause catches music that starts on resume but stops again shortly
        // after.
        Thread.sleep(300);
        assertTrue(shownAndPlaying());
    }

    @Test
    public void t4MusicOffDoesNotPlay() throws Exception {
        // Stopping first ensures a STARTED state left over from t3 cannot pass the check; finally
        // restores sound for t5.
        midlet.canvas.music.stop();
        GameCanvas.soundState = 0;
        try {
            midlet.canvas.music.play();
            assertFalse(playerState() == Player.STARTED);
        } finally {
            GameCanvas.soundState = 1;
        }
    }

    @Test
    public void t5ExitCommandEndsMidlet() throws Exception {
        DisplayAccess display = access.getDisplayAccess();
        Command exit = null;
        // Picks out the EXIT command that the GameCanvas constructor registered.
        for (Enumeration e = display.getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
            Command c = ((CommandUI) e.nextElement()).getCommand();
            if (c.getCommandType() == Command.EXIT) {
                exit = c;
            }
        }
        display.commandAction(exit, midlet.canvas);
        // The exit is complete once the bridge no longer reports this MIDlet as current.
        await(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertEquals(Player.CLOSED, playerState());
    }
}
