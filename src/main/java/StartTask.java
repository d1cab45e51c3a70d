public class StartTask implements Runnable {
    private ForeverHero midlet;

    public StartTask(ForeverHero midlet) {
        this.midlet = midlet;
    }

    /**
     * 게임 캔버스를 생성한 뒤 화면에 표시합니다.
     */
    public void run() {
        // The canvas must exist before it can be shown, so this order is required.
        midlet.initCanvas();
        midlet.showCanvasAgain();
    }
}
