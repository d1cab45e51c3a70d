import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class BackgroundMusic {
    /**
     * 배경 음악 경로와 MIME 유형을 저장하는 배열입니다.
     * 이 게임에서는 하나의 배경 음악만 사용합니다.
     */
    private String[][] data = {
            {"/snd/30.mid", "audio/midi"}
    };
    /**
     * 음악 재생을 담당하는 Player 객체입니다.
     */
    public Player bgMusicPlayer;

    public BackgroundMusic(GameCanvas canvas) {
        // 생성자에서는 배경 음악을 위한 플레이어를 생성합니다.
        createPlayer(0);
    }

    /**
     * 배경 음악 리소스를 로드하여 Player 객체를 생성합니다.
     * 인자와 관계없이 항상 첫 번째 항목을 사용합니다.
     */
    private void createPlayer(int index) {
        try {
            // data 배열에 정의된 경로와 MIME 타입을 사용하여 음악 플레이어를 생성합니다.
            bgMusicPlayer = Manager.createPlayer(GameCanvas.openResource(this.getClass(), data[0][0]), data[0][1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 배경 음악을 재생하고 무한 반복하도록 설정합니다.
     */
    public final void play() {
        // 소리 설정(soundState)이 1이 아니거나 플레이어가 없으면 음악을 재생하지 않습니다.
        if (GameCanvas.soundState != 1 || bgMusicPlayer == null) {
            return;
        }
        try {
            // 먼저 정지시킵니다.
            bgMusicPlayer.stop();

            // 음악 재생에 필요한 리소스를 미리 확보합니다.
            bgMusicPlayer.prefetch();

            // 볼륨 제어 객체가 있으면 볼륨 레벨을 최대(100)로 설정합니다.
            VolumeControl volume = (VolumeControl) bgMusicPlayer.getControl("VolumeControl");
            if (volume != null) {
                volume.setLevel(100);
            }

            // 루프 횟수를 -1로 설정하여 음악을 무한 반복 재생합니다.
            bgMusicPlayer.setLoopCount(-1);

            // 음악 재생을 시작합니다.
            bgMusicPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 현재 재생 중인 배경 음악을 정지합니다.
     */
    public final void stop() {
        if (bgMusicPlayer == null) {
            return;
        }
        try {
            bgMusicPlayer.stop();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }
}
