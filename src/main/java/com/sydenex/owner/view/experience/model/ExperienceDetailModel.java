/*
 * Describes one block of an experience detail page for a multi-type list adapter, which picks the
 * layout from getItemType. A block carries a title, page title, text, a lead image with its size,
 * and a list of GraphicBean sections with their own text, image, link and size. No code here sets
 * the fields, so they keep parsed values, or null and 0. Both levels compute a height-to-width
 * ratio for sizing images.
 */
package com.sydenex.owner.view.experience.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExperienceDetailModel implements MultiItemEntity {
    public String getContent() {
        return content;
    }

    private String content;

    public List<GraphicBean> getDetail() {
        return detail;
    }

    private List<GraphicBean> detail;

    public String getImage() {
        return image;
    }

    private String image;
    private String pageTitle;
    private float img_width;
    private float img_height;
    private String title;
    private int itemType;

    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Divides height by width, so 1080 wide and 540 high gives 0.5; when either side is exactly 0
     * both become 1 and the result is 1.
     */
    public float getAspectRatio(){
        float width = img_width;
        float height = img_height;
        if (width == 0 || height == 0 ){
            width = 1;
            height = 1;
        }

        float aspectRatio = height/width;
        return aspectRatio;
    }
    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class GraphicBean {
        public String getContent() {
            return content;
        }

        private String content;
        private String image;
        private float img_width;
        private float img_height;
        private String title;
        private String url;
        private String order_num;

        public String getImage() {
            return image;
        }

        /**
         * Same fallback as the outer method: any 0 side makes the ratio 1.
         */
        public float getAspectRatio(){
            float width = img_width;
            float height = img_height;
            if (width == 0 || height == 0 ){
                width = 1;
                height = 1;
            }

            float aspectRatio = height/width;
            return aspectRatio;
        }
        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

    }
}
