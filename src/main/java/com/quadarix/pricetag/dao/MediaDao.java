/*
 * Builds and queries the Media catalogue of image and video entries, each carrying a resource
 * name, a resource description, a type string and a file name. getInitDatabases only assembles the
 * ten seed objects in memory, and initDatabases is the step that saves them, so the list can also
 * be used without touching the database. The query methods split rows by the literal type values
 * "image" and "video", fetch one entry by id, count rows, or wipe the table. The image names use
 * the same resources that GoodsDao uses for good names.
 */
package com.quadarix.pricetag.dao;

import android.content.Context;
import android.util.Log;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Media;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MediaDao {
    private static Context context= InitApplication.getInstance();

    /**
     * Returns a fresh unsaved list in a fixed order: the five images first, then the five videos,
     * each group numbered 1 to 5 through its resource names.
     */
    public static List<Media> getInitDatabases(){
        List<Media> dataList=new ArrayList<Media>();
        // A single variable is reassigned for each entry; this is safe only because each new
        // object is added to the list before the next assignment replaces it.
        Media data = new Media(context.getString(R.string.data_image_name_1),context.getString(R.string.data_image_desc_1), "image", "Strawberry.png");
        dataList.add(data);
        data = new Media(context.getString(R.string.data_image_name_2),context.getString(R.string.data_image_desc_2), "image", "Apple.png");
        dataList.add(data);
        data = new Media(context.getString(R.string.data_image_name_3),context.getString(R.string.data_image_desc_3), "image", "Lemon.png");
        dataList.add(data);
        data = new Media(context.getString(R.string.data_image_name_4),context.getString(R.string.data_image_desc_4), "image", "Cherry.png");
        dataList.add(data);
        // The fifth image is a jpg, while the other four are png files.
        data = new Media(context.getString(R.string.data_image_name_5),context.getString(R.string.data_image_desc_5), "image", "Scenery_Vertical_FullScreen.jpg");
        dataList.add(data);

        data = new Media(context.getString(R.string.data_video_name_1),context.getString(R.string.data_video_desc_1), "video", "Strawberry_Vertical_HalfScreen.mp4");
        dataList.add(data);
        data = new Media(context.getString(R.string.data_video_name_2),context.getString(R.string.data_video_desc_2), "video", "Apple_Vertical_HalfScreen.mp4");
        dataList.add(data);
        data = new Media(context.getString(R.string.data_video_name_3),context.getString(R.string.data_video_desc_3), "video", "Lemon_Vertical_HalfScreen.mp4");
        dataList.add(data);
        data = new Media(context.getString(R.string.data_video_name_4),context.getString(R.string.data_video_desc_4), "video", "Cherry_Vertical_HalfScreen.mp4");
        dataList.add(data);
        data = new Media(context.getString(R.string.data_video_name_5),context.getString(R.string.data_video_desc_5), "video", "Mango_Vertical_FullScreen.mp4");
        dataList.add(data);
        return dataList;
    }
    public static void initDatabases() {
        List<Media> dataList =getInitDatabases();
        LitePal.saveAll(dataList);
    }

    public static void deleteAll(){
        // Removes every Media row. Calling initDatabases afterwards re-adds the ten seeds as new
        // rows.
        LitePal.deleteAll(Media.class);
    }

    public static List<Media> getAlldata(){
        return LitePal.findAll(Media.class);
    }
    public static List<Media> getAllImage(){
        // The type strings must match those used at seeding exactly, because any other value falls
        // into neither list.
        return LitePal.where("type = 'image'").find(Media.class);
    }
    public static List<Media> getAllVideo(){
        return LitePal.where("type = 'video'").find(Media.class);
    }
    public static Media getMedia(long id){
        // The id is placed into the query text as a quoted literal rather than bound as a
        // parameter.
        List<Media> list=LitePal.where("id = '" + id + "'").find(Media.class);
        if(list.size()>0){
            return list.get(0);
        }
        // A missing id gives null rather than an exception, so callers must check for null.
        return null;
    }

    public static int count(){
        int i=LitePal.count(Media.class);
        Log.v("db1",""+i);
        return i;
    }
}
