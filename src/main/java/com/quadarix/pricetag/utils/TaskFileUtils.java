/*
 * Builds the task JSON for one device and the list of files to send with it. The device, its
 * template and the template's style are loaded in turn. Null is returned when any of them is
 * missing, when the client id is empty, or when the tag image cannot be found. The upload list
 * holds the tag image, then each video, then the task file, each pairing a path under taskFileDir
 * with a local path. The list and the task path live in static fields, so each call replaces what
 * the last one built.
 */
package com.quadarix.pricetag.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.dao.DeviceDao;
import com.quadarix.pricetag.dao.MediaDao;
import com.quadarix.pricetag.dao.StyleDao;
import com.quadarix.pricetag.dao.TemplateDao;
import com.quadarix.pricetag.jsonperson.LabelPicturePerson;
import com.quadarix.pricetag.jsonperson.TaskPerson;
import com.quadarix.pricetag.jsonperson.UploadPerson;
import com.quadarix.pricetag.jsonperson.VideoListPerson;
import com.quadarix.pricetag.jsonperson.VideoPerson;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;

public class TaskFileUtils {

    public static String taskFileDir = "files/test/";
    public static String taskFileExt = ".js";
    /**
     * Shared by every call and cleared at its start. An early null return can leave it partly
     * filled, for instance with only the image entry when a Media record is missing.
     */
    private static List<UploadPerson> uploadList = new ArrayList<>();
    private static String taskPath;

    /**
     * 生成任务文件，并收集标签图片、视频及任务文件的上传列表
     */
    public static List<UploadPerson> createTaskFile(Context mContext, long device_id) {
        uploadList.clear();

        Device device = DeviceDao.getDevice(device_id);
        if (device == null) return null;
        Template template = TemplateDao.getTemplate(device.getTemplate_id());
        if (template == null) return null;
        Style styleInfo = StyleDao.getStyle(template.getStyle_id());
        if (styleInfo == null) return null;

        // The client id names every file. For example, clientid A1 gives A1.js, A1.jpg and
        // A1_0.mp4 onward, each also placed under files/test/.
        String item_id = device.getClientid();
        if (TextUtils.isEmpty(item_id)) return null;

        String taskfilename = item_id + taskFileExt;
        String jpgfilename = item_id + ".jpg";
        String jpgfilepath = taskFileDir + jpgfilename;
        String jpgpath = FileUtils.getFilePath("tags", jpgfilename);
        // The image is required; without its local file the whole task is dropped.
        if (jpgpath == null) return null;
        String jpgmd5 = FileUtils.getFileMD5(jpgpath);
        UploadPerson uploadPerson = new UploadPerson("image");
        uploadPerson.setFilepath(jpgfilepath);
        uploadPerson.setRealfilepath(jpgpath);
        uploadList.add(uploadPerson);

        // The style's tag region goes to labelpicture and its video region to labelvideo.
        int video_w = styleInfo.getVedio_w();
        int video_h = styleInfo.getVedio_h();
        int video_x = styleInfo.getVedio_x();
        int video_y = styleInfo.getVedio_y();
        int tag_w = styleInfo.getTag_w();
        int tag_h = styleInfo.getTag_h();
        int tag_x = styleInfo.getTag_x();
        int tag_y = styleInfo.getTag_y();

        TaskPerson taskPerson = new TaskPerson();
        taskPerson.setId(item_id);
        taskPerson.setItemname(item_id);
        taskPerson.setItemcode(item_id);

        LabelPicturePerson labelPicturePerson = new LabelPicturePerson();
        labelPicturePerson.setWidth(tag_w);
        labelPicturePerson.setHeight(tag_h);
        labelPicturePerson.setX(tag_x);
        labelPicturePerson.setY(tag_y);
        labelPicturePerson.setName(jpgfilename);
        labelPicturePerson.setPath(jpgfilepath);
        labelPicturePerson.setMd5(jpgmd5);
        taskPerson.setLabelpicture(labelPicturePerson.toJson());

        VideoListPerson videoListPerson = new VideoListPerson();
        videoListPerson.setWidth(video_w);
        videoListPerson.setHeight(video_h);
        videoListPerson.setX(video_x);
        videoListPerson.setY(video_y);
        String type = "video";
        List<DeviceDetail> deviceDetailList = device.getDeviceDetails(type);
        if (deviceDetailList.size() > 0) {
            JSONArray videoList = new JSONArray();
            // Video i becomes item_id_i.mp4 with no i+1. For clientid A1 and two videos, that is
            // A1_0.mp4 numbered 1 and A1_1.mp4 numbered 2.
            for (int i = 0; i < deviceDetailList.size(); i++) {
                long link_id = deviceDetailList.get(i).getLink_id();
                String videofilename = item_id + "_" + i + ".mp4";
                String videofilepath = taskFileDir + videofilename;
                Media media = MediaDao.getMedia(link_id);
                // A missing Media record aborts the whole task with null. A missing video file
                // only ends the loop, keeping the videos already added.
                if (media == null) return null;
                String realvideofilename = MediaDao.getMedia(link_id).getFilename();
                String videopath = FileUtils.getFilePath("videos", realvideofilename);
                if (videopath == null) break;
                String videomd5 = FileUtils.getFileMD5(videopath);
                uploadPerson = new UploadPerson(type);
                uploadPerson.setFilepath(videofilepath);
                uploadPerson.setRealfilepath(videopath);
                uploadList.add(uploadPerson);
                VideoPerson videoPerson = new VideoPerson();
                videoPerson.setNo(i + 1);
                videoPerson.setName(videofilename);
                videoPerson.setPath(videofilepath);
                videoPerson.setMd5(videomd5);
                videoList.put(videoPerson.toJson());
            }
            videoListPerson.setVideolist(videoList);
        } else {
            videoListPerson.setVideolist(null);
        }
        taskPerson.setLabelvideo(videoListPerson.toJson());

        // unescapeJava strips the backslash escapes from the serialized JSON, so for example \/ in
        // the paths becomes / in the written text.
        String task_json = StringEscapeUtils.unescapeJava(taskPerson.toJson().toString());
        FileUtils.json2File(task_json, taskfilename);

        String taskfilepath = taskFileDir + taskfilename;
        // The local path is looked up in the tasks folder after json2File has written the file
        // under its name.
        String taskpath = FileUtils.getFilePath("tasks", taskfilename);
        uploadPerson = new UploadPerson("task");
        uploadPerson.setFilepath(taskfilepath);
        uploadPerson.setRealfilepath(taskpath);
        // The task entry is added last, after the image and videos it names.
        uploadList.add(uploadPerson);

        Log.e("task Json = ", task_json);
        // Set only when a call runs to the end, for example to files/test/A1.js.
        taskPath = taskfilepath;

        return uploadList;
    }

    /**
     * Returns the shared list itself, which the next createTaskFile call clears and refills.
     */
    public static List<UploadPerson> getUploadList() {
        return uploadList;
    }

    public static String getTaskPath() {
        return taskPath;
    }
}
