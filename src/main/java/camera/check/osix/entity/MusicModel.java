package camera.check.osix.entity;

import camera.check.osix.App;
import camera.check.osix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One relaxing track. Every field is a String, so instances serialize with no extra handling.
 * content is the track's audio address, which players and the downloader open as a URI; img is
 * the cover image.
 */
public class MusicModel implements Serializable {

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
     * Covers and audio are served beside the config, from the string config_base_url, as
     * music/<n>.jpg and music/<n>.mp3.
     */
    private static String base() {
        return App.getContext().getString(R.string.config_base_url) + "music/";
    }

    /**
     * A fresh list of 16 tracks on every call. Callers take index 0 to 9 as one playlist and 11
     * onward as the other, so index 10 belongs to neither; add new tracks at the end.
     */
    public static List<MusicModel> getTab3() {
        String base = base();
        List<MusicModel> mList = new ArrayList<>();
        mList.add(new MusicModel("雨声", "淅沥雨声", base + "1.jpg", "05:00", base + "1.mp3"));
        mList.add(new MusicModel("海浪", "海浪拍岸", base + "2.jpg", "06:30", base + "2.mp3"));
        mList.add(new MusicModel("溪流", "山间溪流", base + "3.jpg", "04:45", base + "3.mp3"));
        mList.add(new MusicModel("鸟鸣", "森林鸟鸣", base + "4.jpg", "05:20", base + "4.mp3"));
        mList.add(new MusicModel("篝火", "篝火噼啪", base + "5.jpg", "07:10", base + "5.mp3"));
        mList.add(new MusicModel("风声", "旷野风声", base + "6.jpg", "04:00", base + "6.mp3"));
        mList.add(new MusicModel("雷雨", "夏夜雷雨", base + "7.jpg", "06:05", base + "7.mp3"));
        mList.add(new MusicModel("虫鸣", "夏夜虫鸣", base + "8.jpg", "05:40", base + "8.mp3"));
        mList.add(new MusicModel("白噪音", "纯净白噪音", base + "9.jpg", "10:00", base + "9.mp3"));
        mList.add(new MusicModel("粉红噪音", "柔和粉红噪音", base + "10.jpg", "10:00", base + "10.mp3"));
        mList.add(new MusicModel("咖啡馆", "午后咖啡馆", base + "11.jpg", "08:15", base + "11.mp3"));
        mList.add(new MusicModel("风铃", "檐下风铃", base + "12.jpg", "03:50", base + "12.mp3"));
        mList.add(new MusicModel("钢琴", "睡前钢琴", base + "13.jpg", "04:30", base + "13.mp3"));
        mList.add(new MusicModel("颂钵", "颂钵冥想", base + "14.jpg", "06:00", base + "14.mp3"));
        mList.add(new MusicModel("古筝", "古筝流水", base + "15.jpg", "05:10", base + "15.mp3"));
        mList.add(new MusicModel("摇篮曲", "轻柔摇篮曲", base + "16.jpg", "03:30", base + "16.mp3"));
        return mList;
    }

    /**
     * A fresh list of 6 more tracks, numbered after those of getTab3.
     */
    public static List<MusicModel> getTab3One() {
        String base = base();
        List<MusicModel> mList = new ArrayList<>();
        mList.add(new MusicModel("屋檐雨滴", "屋檐雨滴", base + "17.jpg", "05:30", base + "17.mp3"));
        mList.add(new MusicModel("鲸歌", "深海鲸歌", base + "18.jpg", "06:20", base + "18.mp3"));
        mList.add(new MusicModel("晨风", "山谷晨风", base + "19.jpg", "04:10", base + "19.mp3"));
        mList.add(new MusicModel("竹林", "竹林细雨", base + "20.jpg", "05:50", base + "20.mp3"));
        mList.add(new MusicModel("壁炉", "冬夜壁炉", base + "21.jpg", "07:00", base + "21.mp3"));
        mList.add(new MusicModel("冥想", "静心冥想", base + "22.jpg", "08:00", base + "22.mp3"));
        return mList;
    }
}
