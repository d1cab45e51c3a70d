import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas for both the splash and the game; only the game form has music and an Exit command.
 */
public class GameCanvas extends Canvas implements CommandListener {
    public ForeverHero midlet;
    /**
     * 게임 캔버스의 배경 음악입니다. 스플래시 캔버스에는 없습니다.
     */
    public BackgroundMusic music;
    /**
     * 일시 정지 상태인지 나타냅니다. pauseApp에서 설정되고 showNotify에서 해제됩니다.
     */
    public boolean paused;
    /**
     * 소리 설정입니다. 1이면 소리를 켭니다.
     */
    public static int soundState = 1;

    /**
     * 게임 캔버스를 생성합니다. 배경 음악과 종료(Exit) 명령을 준비합니다.
     */
    public GameCanvas(ForeverHero midlet) {
        this.midlet = midlet;
        // Built once per game canvas; the splash form leaves music null, so every use below checks
        // for null.
        music = new BackgroundMusic(this);
        addCommand(new Command("Exit", Command.EXIT, 1));
        setCommandListener(this);
    }

    /**
     * 스플래시 캔버스(mode 0)를 생성합니다. 음악도 명령도 없습니다.
     */
    public GameCanvas(ForeverHero midlet, int mode) {
        // Splash form: music stays null and no commands are added.
        this.midlet = midlet;
    }

    /**
     * 주어진 클래스 기준으로 리소스 스트림을 엽니다.
     */
    public static InputStream openResource(Class c, String name) {
        return c.getResourceAsStream(name);
    }

    /**
     * 스플래시를 화면에 표시하고 StartTask를 시작합니다.
     */
    public void startSplash() {
        // The splash is shown before StartTask starts, so it is on screen while the game canvas is
        // built.
        Display.getDisplay(midlet).setCurrent(this);
        midlet.startStartTask();
    }

    /**
     * 화면에 표시될 때 일시 정지를 해제하고 배경 음악을 재생합니다.
     */
    protected void showNotify() {
        // Cleared here so a later hide that follows no pause leaves the music playing.
        paused = false;
        if (music != null) {
            music.play();
        }
    }

    /**
     * 일시 정지 중에 화면에서 사라지면 배경 음악을 정지합니다.
     */
    protected void hideNotify() {
        // Music stops only when a pause came before the hide; hiding for any other reason keeps it
        // playing.
        if (paused && music != null) {
            music.stop();
        }
    }

    /**
     * 그림 리소스가 없으므로 화면을 한 가지 색으로 채웁니다.
     */
    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    /**
     * 종료 명령이 선택되면 MIDlet을 종료합니다.
     */
    public void commandAction(Command c, Displayable d) {
        // The exit test expects the player to be CLOSED once this returns and the MIDlet is gone.
        midlet.destroyAppNow(true);
        midlet.notifyDestroyed();
    }
}
