/*
 * Renders price-tag previews as bitmaps: a padded screen image with a video area and a tag area.
 * The tag is split into a grid of goods cells, and each cell draws its configured text, barcode,
 * QR code and image fields. Device rendering takes goods and videos from device details, so each
 * cell shows a real good's values; template rendering repeats the template's own sample fields in
 * every cell. The outer methods read the layout from the template's Style and compose the tag
 * through createTagBitmap or createTagBitmapByTemplate, which call createGoodBitmap or
 * createTemplateBitmap once per cell. Helper methods convert drawables, image files and bitmaps
 * between forms and sizes.
 */
package com.quadarix.pricetag.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.GoodDetail;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.bean.TemplateDetail;
import com.quadarix.pricetag.dao.TemplateDetailDao;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class BitmapUtils {

    // 根据样式生成标签背景及视频区域
    public static Bitmap createBitmapByStyle(Context mContext, Style styleInfo){
        // 虚拟坐标
        int screen_w = styleInfo.getScreen_w();
        // Video and tag positions are relative to the screen's top-left corner; the padding offset
        // is added only when drawing.
        int screen_h = styleInfo.getScreen_h();
        int video_w = styleInfo.getVedio_w();
        int video_h = styleInfo.getVedio_h();
        int video_x = styleInfo.getVedio_x();
        int video_y = styleInfo.getVedio_y();
        int tag_w = styleInfo.getTag_w();
        int tag_h = styleInfo.getTag_h();
        int tag_x = styleInfo.getTag_x();
        int tag_y = styleInfo.getTag_y();

        //视频背景
        int bg_w = screen_w + 120;
        // The background is the screen plus a 60-pixel margin on each side, so a 1920x1080 screen
        // gives a 2040x1200 bitmap, and every screen coordinate is shifted by bg_offset.
        int bg_h = screen_h + 120;
        int bg_offset = 60;

        // The tag background drawable is stretched over the whole padded bitmap before anything
        // else is drawn on top.
        Bitmap bitmapBack = drawableToBitmap(mContext.getResources().getDrawable(R.drawable.bg_tag), bg_w, bg_h);
        Bitmap newmap = Bitmap.createBitmap(bg_w, bg_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(bitmapBack, 0, 0, null);

        // 画视频背景
        if ( video_h > 0) {
            // Reached only when the style has a video area; with video_h zero or less the result
            // is just the padded background.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_video);
            Bitmap bitmapVideo = drawableToBitmap(drawable, video_w, screen_h);

            // The source rect takes a video_h-tall band from the vertical middle of a bitmap drawn
            // at full screen height, e.g. screen_h 1080 and video_h 600 crops rows 240 to 840.
            canvas.drawBitmap(bitmapVideo, new Rect(0, (screen_h-video_h)/2, video_w, (screen_h-video_h)/2+video_h), new Rect(video_x+bg_offset, video_y+bg_offset, video_x+video_w+bg_offset, video_h + video_y+bg_offset), null);
        }

        canvas.save();
        canvas.restore();
        return newmap;
    }

    // 查看设备生成的真实标签
    public static Bitmap createDeviceBitmap(Context mContext, Device device, List<DeviceDetail> goods, List<DeviceDetail> videos, boolean frame){
        // Uses the same padded layout as createBitmapByStyle, but the video area shows the first
        // video's thumbnail and the tag area shows the device's goods.
        Template template = device.getTemplate();
        Style styleInfo = template.getStyle();

        // 虚拟坐标
        int screen_w = styleInfo.getScreen_w();
        int screen_h = styleInfo.getScreen_h();
        int video_w = styleInfo.getVedio_w();
        int video_h = styleInfo.getVedio_h();
        int video_x = styleInfo.getVedio_x();
        int video_y = styleInfo.getVedio_y();
        int tag_w = styleInfo.getTag_w();
        int tag_h = styleInfo.getTag_h();
        int tag_x = styleInfo.getTag_x();
        int tag_y = styleInfo.getTag_y();

        //视频背景
        int bg_w = screen_w + 120;
        int bg_h = screen_h + 120;
        int bg_offset = 60;

        Bitmap bitmapBack = drawableToBitmap(mContext.getResources().getDrawable(R.drawable.bg_tag), bg_w, bg_h);
        Bitmap newmap = Bitmap.createBitmap(bg_w, bg_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(bitmapBack, 0, 0, null);

        // 画视频背景
        if ( video_h > 0) {
            // Only the first entry is used; if its media is null, the video area stays plain
            // background and does not fall back to the placeholder.
            if ( videos.size() > 0) { // 使用第一个视频的缩略图
                Media media = videos.get(0).getVideo();
                if ( media != null) {
                    byte[] bytes = media.getThumbnail();
                    // The stored thumbnail is decoded in full and, with a null source rect,
                    // stretched to exactly video_w by video_h whatever its own aspect ratio.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    canvas.drawBitmap(bitmap, null, new Rect(video_x+bg_offset, video_y+bg_offset, video_x+video_w+bg_offset, video_h + video_y+bg_offset), null);
                }
            } else {
                // With no videos, the placeholder drawable is cropped to its middle band the same
                // way as in createBitmapByStyle.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_video);
                Bitmap bitmapVideo = drawableToBitmap(drawable, video_w, screen_h);
                canvas.drawBitmap(bitmapVideo, new Rect(0, (screen_h - video_h)/2, video_w, (screen_h- video_h)/2 +video_h), new Rect(video_x+bg_offset, video_y+bg_offset, video_x+video_w+bg_offset, video_h + video_y+bg_offset), null);
            }
        }

        // 画商品背景
        if ( goods.size() > 0) {
            // The goods grid is drawn at the tag position shifted by the same margin; with no
            // goods the tag area stays background.
            Bitmap bitmapTag = createTagBitmap(device, goods, frame);
            canvas.drawBitmap(bitmapTag, tag_x+bg_offset, tag_y+bg_offset, null);
        }

        canvas.save();
        canvas.restore();
        return newmap;
    }

    // 设备商品生成的真实标签
    public static Bitmap createTagBitmap(Device device, List<DeviceDetail> deviceDetails, boolean frame){
        // Splits the tag into cells sized by the template's goods count and fills them in row
        // order with the device's goods.
        Template template = device.getTemplate();
        Style styleInfo = template.getStyle();
        int tag_w = styleInfo.getTag_w();
        int tag_h = styleInfo.getTag_h();
        int templateGoodsnum = template.getGoodsnum();
        int deviceGoodsnum = deviceDetails.size();

        Bitmap newmap = Bitmap.createBitmap(tag_w, tag_h, Bitmap.Config.ARGB_8888);
        Canvas canvas  = new Canvas(newmap);

        // 绘制整个标签背景
        int tag_color = template.getBackground_color();
        // Fills the whole tag, so any cell left empty, and any pixels left over from integer
        // division of the cell sizes, show the template colour.
        canvas.drawColor(tag_color);

        // 计算DisplayNo对应的商品位置、大小, 可显示的最大商品数量由模板定义
        int rows_goods = 2;
        int cols_goods = 2;
        int good_w = tag_w, good_h = tag_h;

        // Cell size by goods count: 1 gives one full-size cell, 2 gives two half-width cells side
        // by side, and 3 or more halve the width and divide the height by the row count, e.g. 5
        // goods on a 400x300 tag give 200x100 cells.
        if ( templateGoodsnum >= 2) { // 大于两件商品排放
            good_w = tag_w/2;
        }
        if ( templateGoodsnum >= 3) { // 大于两件商品排放
            good_h = tag_h/((templateGoodsnum+1)/2);
        }

        // Loop rows use n/2 rounded up, as the height does: 5 goods give 3 loop rows, the last
        // holding a single cell.
        if ( (templateGoodsnum+1)/rows_goods == 0) {
            // A template count of zero gives (0+1)/2 = 0, so one row is forced to keep the loop
            // able to draw.
            rows_goods = 1;
        } else {
            rows_goods = (templateGoodsnum+1)/rows_goods;
        }
        int displayNo = 0;
        for (int i=0;i<rows_goods; i++) {
            for (int j = 0; j < cols_goods; j++) {
                // Stops once every device good is placed; the outer loop goes on, but each later
                // row breaks at once. Goods beyond rows times two cells are left out.
                if ( displayNo >= deviceGoodsnum) {
                    break;
                }
                // Each good's own field values are rendered at the cell size, and frame is passed
                // through to outline text fields.
                Good good = deviceDetails.get(displayNo).getGood();
                List<GoodDetail> goodDetails = good.getGoodDetails();

                Bitmap bitmap = createGoodBitmap(good, goodDetails, good_w, good_h, frame);
                // Cell (i, j) sits at column j times the cell width and row i times the cell
                // height inside the tag.
                canvas.drawBitmap(bitmap, good_w * j, good_h * i, null);
                displayNo++;
            }
        }

        canvas.save();
        canvas.restore();
        return newmap;
    }

    // 绘制一件商品的内容及背景，返回Bitmap， frame=true绘制商品框
    public static Bitmap createGoodBitmap(Good goods, List<GoodDetail> goodsDetails, int w, int h, boolean frame) {
        // 取得显示区间
        Template template = goods.getTemplate();
        // Draws one good into a w by h cell: the good's template supplies the background and each
        // field's settings, and the good detail supplies the value.
        Bitmap newmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);

        // 先绘制商品背景颜色
        int bg_color = template.getBackground_color();
        canvas.drawColor(bg_color);

        // 逐项绘制商品内容
        for(int i = 0; i< goodsDetails.size(); i++) {
            GoodDetail goodsDetail = goodsDetails.get(i);
            // Field layout is looked up per detail by the good's template id and the detail's
            // number, so the detail list carries only values, and its order sets the drawing
            // order, with later fields painting over earlier ones.
            TemplateDetail templateDetail = TemplateDetailDao.getTemplateDetail(goods.getTemplate_id(), goodsDetail.getNo());

            // Fields the template marks as unused are skipped even when the good has a value for
            // them.
            if (!templateDetail.isIsuse()) {
                continue;
            }

            String field_type = templateDetail.getType();
            boolean field_showcaption = templateDetail.isShowcaption();
            int field_x = templateDetail.getX();
            int field_y = templateDetail.getY();
            int field_w = templateDetail.getW();
            int field_h = templateDetail.getH();
            String field_caption = templateDetail.getCaption();
            String field_value = goodsDetail.getText();

            // 当前模板参数
            int field_color = templateDetail.getColor();
            int field_size = templateDetail.getSize();
            int field_align = templateDetail.getAlign();
            boolean field_bold = templateDetail.isBold();

            // 没有真实文本数据不绘制
            if (field_value.isEmpty() || field_value == "" || field_w < 10 && field_h < 10) {
                // Reached when the value is empty or when both width and height are under 10;
                // since && binds tighter than ||, a field with only one small side is still drawn.
                continue;
            }

            switch(field_type) {
                case "text":
                    String field_text;
                    if ( field_showcaption) {
                        // The caption is joined directly to the value with no separator, e.g.
                        // caption "Price:" and value "9.90" draw "Price:9.90".
                        field_text = field_caption + field_value;
                    } else {
                        field_text = field_value;
                    }

                    TextPaint paint = new TextPaint();
                    paint.setAntiAlias(true);

                    paint.setColor(field_color);
                    paint.setTextSize(field_size);
                    paint.setFakeBoldText(field_bold);

                    Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
                    // Alignment codes 0, 1 and 2 map to start, centre and end of the line; any
                    // other code keeps start alignment.
                    switch (field_align) {
                        case 0:
                            align = Layout.Alignment.ALIGN_NORMAL;
                            break;
                        case 1:
                            align = Layout.Alignment.ALIGN_CENTER;
                            break;
                        case 2:
                            align = Layout.Alignment.ALIGN_OPPOSITE;
                            break;
                        default:
                            break;
                    }

                    // The layout wraps at the field width, but its height grows with the number of
                    // lines and is not limited to field_h, so long text can run below the field.
                    StaticLayout layout = new StaticLayout(field_text,0, field_text.length(), paint, field_w, align, 1.0F, 0.0F, false);

                    if (frame ) {
                        Paint paint_frame = new Paint();
                        Paint.FontMetrics fm = new Paint.FontMetrics();
                        paint_frame.setColor(Color.BLUE);
                        paint_frame.setStyle(Paint.Style.STROKE);
                        paint_frame.getFontMetrics(fm);

                        // The outline matches the wrapped text block, whose width is field_w,
                        // rather than the template's field height.
                        canvas.drawRect(field_x, field_y, field_x+layout.getWidth(), field_y+layout.getHeight(), paint_frame);
                    }

                    // A layout draws from the canvas origin, so the canvas is moved to the field
                    // and moved back afterwards, keeping later fields in cell coordinates.
                    canvas.translate(field_x, field_y);
                    layout.draw(canvas);
                    canvas.translate(-field_x, -field_y);
                    break;
                case "barcode":
                    // The barcode is encoded at the field's width and height and drawn from the
                    // field's top-left corner.
                    Bitmap barBitmap = QRCodeEncoder.syncEncodeBarcode(field_value, field_w, field_h, 0);
                    canvas.drawBitmap(barBitmap, field_x, field_y, null);
                    break;
                case "qrcode":
                    // The QR code's dimension comes from the field's size setting, not from its
                    // width or height.
                    Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(field_value, field_size);
                    canvas.drawBitmap(qrBitmap, field_x, field_y, null);
                    break;
                case "image":
                    Media media = goodsDetail.getMedia();
                    if ( media == null) {
                        break;
                    }

                    // Images are read from the images folder by media file name; a null path or a
                    // missing file leaves the field empty instead of failing.
                    String path = FileUtils.getFilePath("images", media.getFilename());
                    if(path != null && (new File(path)).exists()) {
                        // The file is decoded and scaled into a field_w by field_h bitmap before
                        // drawing.
                        Bitmap bitmap = fileToBitmap(path, field_w, field_h);
                        canvas.drawBitmap(bitmap, field_x, field_y, null);
                    }
                    break;
            }
        }
        canvas.save();
        canvas.restore();
        return newmap;
    }

    // 根据模板生成的真实标签
    public static Bitmap createDeviceBitmapByTemplate(Context mContext, Template template, List<TemplateDetail> templateDetails, boolean frame){
        // Returns null when the template has no style, so callers must handle a missing preview.
        Style styleInfo = template.getStyle();
        if (styleInfo == null) return null;

        // 虚拟坐标
        int screen_w = styleInfo.getScreen_w();
        int screen_h = styleInfo.getScreen_h();
        int video_w = styleInfo.getVedio_w();
        int video_h = styleInfo.getVedio_h();
        int video_x = styleInfo.getVedio_x();
        int video_y = styleInfo.getVedio_y();
        int tag_w = styleInfo.getTag_w();
        int tag_h = styleInfo.getTag_h();
        int tag_x = styleInfo.getTag_x();
        int tag_y = styleInfo.getTag_y();
        int tag_backgroundColor = template.getBackground_color();
        //视频背景
        int bg_w = screen_w + 120;
        int bg_h = screen_h + 120;
        int bg_offset = 60;

        Bitmap bitmapBack = drawableToBitmap(mContext.getResources().getDrawable(R.drawable.bg_tag), bg_w, bg_h);
        Bitmap newmap = Bitmap.createBitmap(bg_w, bg_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);
        canvas.drawBitmap(bitmapBack, 0, 0, null);

        // 画视频影片
        if ( video_h > 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_video);
            Bitmap bitmapVideo = drawableToBitmap(drawable, video_w, screen_h);
            canvas.drawBitmap(bitmapVideo, new Rect(0, (screen_h - video_h)/2, video_w, (screen_h- video_h)/2 +video_h), new Rect(video_x + bg_offset, video_y + bg_offset, video_x + video_w + bg_offset, video_h + video_y + bg_offset), null);
        }

        // 画商品
        if ( tag_h > 0) {
            // Unlike createDeviceBitmap, the tag is drawn whenever the style has a tag height,
            // because the template's sample fields stand in for real goods.
            Bitmap bitmapTag = createTagBitmapByTemplate(template, templateDetails, frame);
            canvas.drawBitmap(bitmapTag, tag_x+bg_offset, tag_y+bg_offset, null);
        }
        canvas.save();
        canvas.restore();
        return newmap;
    }

    // 模板查看生成的真实标签
    public static Bitmap createTagBitmapByTemplate(Template template, List<TemplateDetail> templateDetails, boolean frame){
        // Uses the same cell sizing as createTagBitmap, but fills exactly templateGoodsnum cells,
        // each showing the template's sample fields.
        Style styleInfo = template.getStyle();
        // 虚拟坐标
        int tag_w = styleInfo.getTag_w();
        int tag_h = styleInfo.getTag_h();
        int tag_color = template.getBackground_color();
        int templateGoodsnum = template.getGoodsnum();

        Bitmap newmap = Bitmap.createBitmap(tag_w, tag_h, Bitmap.Config.ARGB_8888);
        Canvas canvas  = new Canvas(newmap);

        // 绘制整个标签背景
        canvas.drawColor(tag_color);

        // 计算DisplayNo对应的商品位置、大小, 可显示的最大商品数量由模板定义
        int rows_goods = 2;
        int cols_goods = 2;
        int good_w, good_h;

        good_w = tag_w;
        if ( templateGoodsnum >= 2) { // 大于两件商品排放
            good_w = tag_w/2;
        }

        good_h = tag_h;
        if ( templateGoodsnum >= 3) { // 大于两件商品排放
            good_h = tag_h/((templateGoodsnum+1)/2);
        }

        rows_goods = (templateGoodsnum+1)/rows_goods;
        // A count of zero gives zero rows here; forcing one row changes nothing visible then,
        // because the count check below stops before the first cell.
        if ( rows_goods == 0) rows_goods = 1;

        int displayNo = 0;
        for (int i=0;i<rows_goods; i++) {
             for (int j = 0; j < cols_goods; j++) {
                // The limit is the template's own goods count, so with 3 goods on a 2x2 grid the
                // bottom-right cell stays tag background.
                if ( displayNo >= templateGoodsnum) {
                  break;
                }

                //无实际商品数据时显示模板预览
                Bitmap bitmap = createTemplateBitmap(template, templateDetails, frame, good_w, good_h);
                canvas.drawBitmap(bitmap, good_w * j, good_h * i, null);
                displayNo++;
            }
        }

        canvas.save();
        canvas.restore();
        return newmap;
    }

    // 绘制template模板商品的内容及背景，返回Bitmap， frame=true绘制商品框
    public static Bitmap createTemplateBitmap(Template template, List<TemplateDetail> templateDetails, boolean frame, int w, int h){
        // 取得显示区间
        Bitmap newmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newmap);

        // 先绘制商品背景颜色
        int bg_color = template.getBackground_color();
        canvas.drawColor(bg_color);

        // 逐项绘制商品内容
        for(int i = 0; i< templateDetails.size(); i++) {
            TemplateDetail templateDetail = templateDetails.get(i);
            if (!templateDetail.isIsuse()) {
                continue;
            }

            String field_type = templateDetail.getType();
            boolean field_showcaption = templateDetail.isShowcaption();
            int field_x = templateDetail.getX();
            int field_y = templateDetail.getY();
            int field_w = templateDetail.getW();
            int field_h = templateDetail.getH();
            String field_caption = templateDetail.getCaption();
            String field_value = templateDetail.getText();

            // 当前模板参数
            int field_color = templateDetail.getColor();
            int field_size = templateDetail.getSize();
            int field_align = templateDetail.getAlign();
            boolean field_bold = templateDetail.isBold();

            // 没有真实文本数据不绘制
            if (field_value.isEmpty() || field_value == "" || field_w < 10 && field_h < 10) {
                // Skipped on the same rule as for goods: empty sample text, or a field under 10 in
                // both width and height.
                continue;
            }

            switch(field_type) {
                case "text":
                    String field_text;
                    if ( field_showcaption) {
                        field_text = field_caption + field_value;
                    } else {
                        field_text = field_value;
                    }

                    TextPaint paint = new TextPaint();
                    paint.setAntiAlias(true);

                    paint.setColor(field_color);
                    paint.setTextSize(field_size);
                    paint.setFakeBoldText(field_bold);

                    Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
                    switch (field_align) {
                        case 0:
                            align = Layout.Alignment.ALIGN_NORMAL;
                            break;
                        case 1:
                            align = Layout.Alignment.ALIGN_CENTER;
                            break;
                        case 2:
                            align = Layout.Alignment.ALIGN_OPPOSITE;
                            break;
                        default:
                            break;
                    }

                    StaticLayout layout = new StaticLayout(field_text,0, field_text.length(), paint, field_w, align, 1.0F, 0.0F, false);

                    if (frame ) {
                        Paint paint_frame = new Paint();
                        Paint.FontMetrics fm = new Paint.FontMetrics();
                        paint_frame.setColor(Color.BLUE);
                        paint_frame.setStyle(Paint.Style.STROKE);
                        paint_frame.getFontMetrics(fm);

                        canvas.drawRect(field_x, field_y, field_x+layout.getWidth(), field_y+layout.getHeight(), paint_frame);
                    }

                    canvas.translate(field_x, field_y);
                    layout.draw(canvas);
                    canvas.translate(-field_x, -field_y);
                    break;
                case "barcode":
                    Bitmap barBitmap = QRCodeEncoder.syncEncodeBarcode(field_value, field_w, field_h, 0);
                    canvas.drawBitmap(barBitmap, field_x, field_y, null);
                    break;
                case "qrcode":
                    Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(field_value, field_size);
                    canvas.drawBitmap(qrBitmap, field_x, field_y, null);
                    break;
                case "image":
                    // Sample images come from the template detail's own media rather than from a
                    // good.
                    Media media = templateDetail.getMedia();
                    if ( media == null) {
                        break;
                    }

                    String path = FileUtils.getFilePath("images", media.getFilename());
                    if(path != null && (new File(path)).exists()) {
                        Bitmap bitmap = fileToBitmap(path, field_w, field_h);
                        canvas.drawBitmap(bitmap, field_x, field_y, null);
                    }
                    break;
            }
        }

        canvas.save();
        canvas.restore();
        return newmap;
    }

    // drawable转换成bitmap
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // Opaque drawables get RGB_565, which uses 2 bytes per pixel instead of 4; a drawable
        // reporting any other opacity keeps an alpha channel with ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the target size makes the drawable stretch to fill the whole
        // bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // bitmap转换成bytes
    public static byte[] bitmapToBytes(Bitmap bitmap, int height) {
        // Returns null for a null bitmap or for a target height under 10.
        if ( bitmap == null || height < 10) return null;

        int source_w = bitmap.getWidth();
        int source_h = bitmap.getHeight();

        float scaleHeight = (float)height/source_h;

        // 计算目标分辨率
        int width = (int)(source_w * scaleHeight);
        // The width follows from the height ratio to keep the aspect ratio, e.g. a 400x200 bitmap
        // at height 100 gives scale 0.5 and width 200.
        Bitmap resizedBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());

        Canvas canvas = new Canvas(resizedBitmap);
        Matrix matrix = new Matrix();
        // Both scales are recomputed from the truncated int width, so the drawn image fills the
        // new bitmap exactly.
        float scaleWidth = ((float) width / bitmap.getWidth());
        scaleHeight = ((float) height / bitmap.getHeight());
        matrix.setScale(scaleWidth, scaleHeight);

        canvas.drawBitmap(bitmap, matrix, new Paint());
        canvas.save();
        canvas.restore();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // PNG is lossless, so the quality argument of 100 does not change the output.
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    // 缩放图片文件
    public static Bitmap fileToBitmap(String fileName, int width, int height) {
        // Decodes the whole file at its native size before scaling; the returned bitmap is always
        // exactly width by height.
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        float scaleWidth = (float)width / bitmap.getWidth();
        float scaleHeight = (float)height / bitmap.getHeight();

        Bitmap resizedBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(resizedBitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleHeight, scaleHeight);
        canvas.drawBitmap(bitmap, matrix, new Paint());
        canvas.save();
        canvas.restore();

        return resizedBitmap;
    }
}
