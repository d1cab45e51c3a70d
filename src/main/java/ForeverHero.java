import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ForeverHero extends MIDlet {
    public Display  display;
    public GameCanvas canvas;

    /**
     * Static, so it survives across startApp calls for the whole process; it is what tells a first
     * start from a resume.
     */
    public static int startCount = 0;

    /**
     * StartTask를 별도의 스레드에서 시작합니다.
     */
    public final void startStartTask() {
        new Thread(new StartTask(this)).start();
    }

    public final void destroyApp(boolean unconditional) {
    }

    public final void pauseApp() {
        // The flag is set before hideNotify so the canvas already sees itself as paused while
        // handling the hide.
        canvas.paused = true;
        canvas.hideNotify();
    }

    /**
     * 게임 캔버스(GameCanvas)를 생성하고 디스플레이를 가져옵니다.
     */
    public void createCanvas() {
        this.canvas = new GameCanvas(this);
        this.display = Display.getDisplay(this);
    }

    /**
     * 생성된 캔버스를 화면에 표시합니다.
     */
    public void showCanvas() {
        display.setCurrent(canvas);
    }

    /**
     * createCanvas()를 호출합니다.
     */
    public void initCanvas() {
        createCanvas();
    }

    /**
     * showCanvas()를 호출하여 캔버스를 다시 화면에 표시합니다.
     */
    public void showCanvasAgain() {
        showCanvas();
    }

    /**
     * 애플리케이션 시작 시 호출됩니다.
     * 최초 실행 시에는 GameCanvas(this, 0)을 생성하여 시작하고,
     * 이후 다시 시작될 때는 캔버스를 화면에 표시합니다.
     */
    public void startApp() {
        // The first start shows a splash canvas; a later start reuses the existing canvas, which
        // must have been set by createCanvas by then.
        if (startCount == 0) {
            // 최초 실행: 새 GameCanvas를 생성하여 시작합니다.
            new GameCanvas(this, 0).startSplash();
            // Incremented only after startSplash returns, so an exception there leaves the next
            // startApp on the first-start path.
            startCount++;
        } else {
            // 이후 실행: 캔버스를 화면에 표시합니다.
            showCanvas();
        }
    }

    /**
     * pauseApp()을 호출합니다.
     */
    public void pauseAppNow() {
        pauseApp();
    }

    /**
     * destroyApp()을 호출합니다.
     */
    public void destroyAppNow(boolean unconditional) {
        destroyApp(unconditional);
    }
}
