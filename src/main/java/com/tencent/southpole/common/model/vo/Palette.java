/*
 * Plain data holder with three public nested sections (Bot, IndexBean, TopBean), each with named
 * string values and an int useFlag; IndexBean also has an isLight int. It has no logic.
 */
package com.tencent.southpole.common.model.vo;

public class Palette {

    public Bot bot;
    public IndexBean index;
    public TopBean top;

    public static class Bot {

        public String Bot_Dark_1;
        public int useFlag;

    }

    public static class IndexBean {

        public String Index_Dark_1;
        public String Index_Dark_2;
        public String Index_Light_1;
        public String Index_Light_2;
        public String Index_Bright;
        public int isLight;
        public int useFlag;
    }

    public static class TopBean {

        public String Top_Dark_1;
        public int useFlag;

    }
}
