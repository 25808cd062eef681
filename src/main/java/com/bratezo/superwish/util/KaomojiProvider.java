/*
 * Supplies a fixed set of forty emoticon strings, both as one flat static array and, per instance,
 * grouped into ten categories of four. The constructor calls fillCategories, which appends the
 * groups in the flat array's order, so the group at index i holds flat entries 4i to 4i+3. Both
 * getters return the stored objects directly, so each caller shares them with every other.
 */
package com.bratezo.superwish.util;

import java.util.ArrayList;
import java.util.List;

public class KaomojiProvider {

    /**
     * The category arrays repeat these literals in the same order. An edit here must be mirrored
     * in fillCategories to keep the two views matching.
     */
    private static final String[] kaomojis = {"(~\uffe3\u25b3\uffe3)~",
            "(\u00b0\u2200\u00b0)\uff89",
            "(\uffe33\uffe3)",
            "\u256e(\uffe3\u25bd\uffe3)\u256d",
            "( \u00b4_\u309d\uff40)",
            "(\uff9f\u0414\uff9f\u2261\uff9f\u0434\uff9f)!?",
            "\u03a3(\uff9f\u0434\uff9f;)",
            "\u03a3( \uffe3\u25a1\uffe3||)",
            "\u03b5=\u03b5=(\u30ce\u2267\u2207\u2266)\u30ce",
            "(\u25cf\uffe3(\uff74)\uffe3\u25cf)",
            "(\u00b4\uff1b\u03c9\uff1b`)",
            "(\uff61\uff65\u03c9\uff65\uff61)",
            "(\uffe3\u03b5(#\uffe3) \u03a3",
            "(\u00b4\uff65_\uff65`)",
            "\uff08\uffe3\u3078\uffe3\uff09",
            "\u30fd(`\u0414\u00b4)\uff89",
            "(\u256f\u00b0\u53e3\u00b0)\u256f(\u2534\u2014\u2534",
            "(\u0e51\u203e \u2200 \u203e\u0e51)",
            "_(:3\u300d\u2220)_",
            "(*\u30fb\u03c9\u30fb)\u2704`\u3072\u02ca",
            "\u0669\u06f9(\u0e51\u2022\u0300\u03c9\u2022\u0301 \u0e51)\u06f6",
            "(\u0e51\u207c\u0334\u0300\u0434\u207c\u0334\u0301\u0e51)",
            "(\u0ca5_\u0ca5)",
            "\u0e51\u4e5b\uff56\u4e5b\u0e51",
            "(*\u2267\u25bd\u2266)",
            "(\u3063\u02d8\u0329\u256d\u256e\u02d8\u0329)\u3063",
            "\ub208_\ub208",
            "(\u00b4 \u25bd\uff40).\u3002\uff4f\u2661",
            "\u2727*\uff61\u0669(\u02ca\u15dc\u02cb*)\u0648\u2727*",
            "(\u2044 \u2044\u2022\u2044\u03c9\u2044\u2022\u2044 \u2044)",
            "(\u00a64[\u2593\u2593]",
            "\u0505(*\u7f52\u25bd\u7f52*\u0505)",
            "(\u256f'-')`\ufe35\u253b\u2501\u253b",
            "\u10da(\u00b4\u06a1`\u10da)",
            "( \u2022\u0300. \u032b \u2022\u0301 )\u2727",
            "\u256e(\uffe3\u22bf\uffe3\")\u256d",
            "(\u256f>\u0434<)\u256f\u207d\u02d9\u00b3\u02d9\u207e",
            "\u256d( \u2032\u2022 o \u2022\u2032 )\u256d\u261e",
            "(\u0e51`\u06a1`)\u256d\uff5e \u2661",
            "(*/\u03c9\uff3c*)"};

    /**
     * Filled once per instance by the constructor; each element is a four-string array.
     */
    private List<String[]> categories = new ArrayList<>();

    /**
     * Each new instance builds its own list, so constructing again repeats the ten array
     * allocations.
     */
    public KaomojiProvider() {
        fillCategories();
    }

    /**
     * Returns the static array itself; a write into it changes what every caller and every later
     * call sees.
     */
    public static String[] getKaomojis() {
        return kaomojis;
    }

    /**
     * The order of the add calls fixes each category's index in getCategories. A new category
     * needs both an array and an add call here.
     */
    private void fillCategories() {
        //快乐
        String[] Joy = {"(~\uffe3\u25b3\uffe3)~",
                "(\u00b0\u2200\u00b0)\uff89",
                "(\uffe33\uffe3)",
                "\u256e(\uffe3\u25bd\uffe3)\u256d"
        };
        categories.add(Joy);
        //惊讶
        String[] Surprise = {"( \u00b4_\u309d\uff40)",
                "(\uff9f\u0414\uff9f\u2261\uff9f\u0434\uff9f)!?",
                "\u03a3(\uff9f\u0434\uff9f;)",
                "\u03a3( \uffe3\u25a1\uffe3||)"
        };
        categories.add(Surprise);
        //害羞
        String[] Shy = {"\u03b5=\u03b5=(\u30ce\u2267\u2207\u2266)\u30ce",
                "(\u25cf\uffe3(\uff74)\uffe3\u25cf)",
                "(\u00b4\uff1b\u03c9\uff1b`)",
                "(\uff61\uff65\u03c9\uff65\uff61)"
        };
        categories.add(Shy);
        //厌烦
        String[] Bored = {"(\uffe3\u03b5(#\uffe3) \u03a3",
                "(\u00b4\uff65_\uff65`)",
                "\uff08\uffe3\u3078\uffe3\uff09",
                "\u30fd(`\u0414\u00b4)\uff89"
        };
        categories.add(Bored);
        //叛逆
        String[] Contrary = {"(\u256f\u00b0\u53e3\u00b0)\u256f(\u2534\u2014\u2534",
                "(\u0e51\u203e \u2200 \u203e\u0e51)",
                "_(:3\u300d\u2220)_",
                "(*\u30fb\u03c9\u30fb)\u2704`\u3072\u02ca"
        };
        categories.add(Contrary);
        //赖皮
        String[] Scoff = {"\u0669\u06f9(\u0e51\u2022\u0300\u03c9\u2022\u0301 \u0e51)\u06f6",
                "(\u0e51\u207c\u0334\u0300\u0434\u207c\u0334\u0301\u0e51)",
                "(\u0ca5_\u0ca5)",
                "\u0e51\u4e5b\uff56\u4e5b\u0e51"
        };
        categories.add(Scoff);
        //开心
        String[] Happy = {"(*\u2267\u25bd\u2266)",
                "(\u3063\u02d8\u0329\u256d\u256e\u02d8\u0329)\u3063",
                "\ub208_\ub208",
                "(\u00b4 \u25bd\uff40).\u3002\uff4f\u2661"
        };
        categories.add(Happy);
        //喜爱
        String[] Love = {"\u2727*\uff61\u0669(\u02ca\u15dc\u02cb*)\u0648\u2727*",
                "(\u2044 \u2044\u2022\u2044\u03c9\u2044\u2022\u2044 \u2044)",
                "(\u00a64[\u2593\u2593]",
                "\u0505(*\u7f52\u25bd\u7f52*\u0505)"
        };
        categories.add(Love);
        //生气
        String[] Angry = {"(\u256f'-')`\ufe35\u253b\u2501\u253b",
                "\u10da(\u00b4\u06a1`\u10da)",
                "( \u2022\u0300. \u032b \u2022\u0301 )\u2727",
                "\u256e(\uffe3\u22bf\uffe3\")\u256d"
        };
        categories.add(Angry);
        //可爱
        String[] Cute = {"(\u256f>\u0434<)\u256f\u207d\u02d9\u00b3\u02d9\u207e",
                "\u256d( \u2032\u2022 o \u2022\u2032 )\u256d\u261e",
                "(\u0e51`\u06a1`)\u256d\uff5e \u2661",
                "(*/\u03c9\uff3c*)"
        };
        categories.add(Cute);
    }


    /**
     * Returns the live list, so additions or removals by a caller change this instance's
     * categories.
     */
    public List<String[]> getCategories() {
        return categories;
    }
}
