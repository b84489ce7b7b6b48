/*
 * The outer class is only a container. ProjectTypeDataBean pairs a project type name with a
 * selected flag that can change, so a list can mark the chosen type.
 */
package com.brivefen.rongda.domain.projectMsg;

/**
 * 项目信息中的项目类型
 */
public class ProjectMsgBean {

    public static class ProjectTypeDataBean {
        public String name;
        /**
         * selected starts false and is the only field with a setter.
         */
        public boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
