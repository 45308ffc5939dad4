package camera.check.osix.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One relaxing track. Every field is a String, so instances serialize with no extra handling.
 * content is the track's audio address, which players and the downloader open as a URI; img is
 * the cover image.
 */
public class MusicModel implements Serializable {

    /**
     * Covers and audio are served by the local server, as /music/<n>.jpg and /music/<n>.mp3.
     */
    private static final String BASE = "http://localhost:8765/music/";

    private String title;
    private String name;
    private String img;
    private String delay;
    private String content;

    /**
     * title is the short list label, name the player's heading, delay the track length as mm:ss.
     */
    public MusicModel(String title, String name, String img, String delay, String content) {
        this.title = title;
        this.name = name;
        this.img = img;
        this.delay = delay;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDelay() {
        return delay;
    }

    public String getContent() {
        return content;
    }

    /**
     * A fresh list of 16 tracks on every call. Callers take index 0 to 9 as one playlist and 11
     * onward as the other, so index 10 belongs to neither; add new tracks at the end.
     */
    public static List<MusicModel> getTab3() {
        List<MusicModel> mList = new ArrayList<>();
        mList.add(new MusicModel("雨声", "淅沥雨声", BASE + "1.jpg", "05:00", BASE + "1.mp3"));
        mList.add(new MusicModel("海浪", "海浪拍岸", BASE + "2.jpg", "06:30", BASE + "2.mp3"));
        mList.add(new MusicModel("溪流", "山间溪流", BASE + "3.jpg", "04:45", BASE + "3.mp3"));
        mList.add(new MusicModel("鸟鸣", "森林鸟鸣", BASE + "4.jpg", "05:20", BASE + "4.mp3"));
        mList.add(new MusicModel("篝火", "篝火噼啪", BASE + "5.jpg", "07:10", BASE + "5.mp3"));
        mList.add(new MusicModel("风声", "旷野风声", BASE + "6.jpg", "04:00", BASE + "6.mp3"));
        mList.add(new MusicModel("雷雨", "夏夜雷雨", BASE + "7.jpg", "06:05", BASE + "7.mp3"));
        mList.add(new MusicModel("虫鸣", "夏夜虫鸣", BASE + "8.jpg", "05:40", BASE + "8.mp3"));
        mList.add(new MusicModel("白噪音", "纯净白噪音", BASE + "9.jpg", "10:00", BASE + "9.mp3"));
        mList.add(new MusicModel("粉红噪音", "柔和粉红噪音", BASE + "10.jpg", "10:00", BASE + "10.mp3"));
        mList.add(new MusicModel("咖啡馆", "午后咖啡馆", BASE + "11.jpg", "08:15", BASE + "11.mp3"));
        mList.add(new MusicModel("风铃", "檐下风铃", BASE + "12.jpg", "03:50", BASE + "12.mp3"));
        mList.add(new MusicModel("钢琴", "睡前钢琴", BASE + "13.jpg", "04:30", BASE + "13.mp3"));
        mList.add(new MusicModel("颂钵", "颂钵冥想", BASE + "14.jpg", "06:00", BASE + "14.mp3"));
        mList.add(new MusicModel("古筝", "古筝流水", BASE + "15.jpg", "05:10", BASE + "15.mp3"));
        mList.add(new MusicModel("摇篮曲", "轻柔摇篮曲", BASE + "16.jpg", "03:30", BASE + "16.mp3"));
        return mList;
    }

    /**
     * A fresh list of 6 more tracks, numbered after those of getTab3.
     */
    public static List<MusicModel> getTab3One() {
        List<MusicModel> mList = new ArrayList<>();
        mList.add(new MusicModel("屋檐雨滴", "屋檐雨滴", BASE + "17.jpg", "05:30", BASE + "17.mp3"));
        mList.add(new MusicModel("鲸歌", "深海鲸歌", BASE + "18.jpg", "06:20", BASE + "18.mp3"));
        mList.add(new MusicModel("晨风", "山谷晨风", BASE + "19.jpg", "04:10", BASE + "19.mp3"));
        mList.add(new MusicModel("竹林", "竹林细雨", BASE + "20.jpg", "05:50", BASE + "20.mp3"));
        mList.add(new MusicModel("壁炉", "冬夜壁炉", BASE + "21.jpg", "07:00", BASE + "21.mp3"));
        mList.add(new MusicModel("冥想", "静心冥想", BASE + "22.jpg", "08:00", BASE + "22.mp3"));
        return mList;
    }
}
