/*
 * Counts every char of every non-null cell across all rows and returns rows of character, count
 * and hex code, largest count first. Counting works on UTF-16 char units, so a character outside
 * the Basic Multilingual Plane is counted as its two surrogate halves. An empty record list yields
 * a result with column names and no rows.
 */
package jp.ne.evnerio.simple.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ne.evnerio.db.ISelectList;
import jp.ne.evnerio.db.SelectList;

/**
 * 1文字ごとの出現数分布を表す
 *
 */
public class DistributorPerString implements IDistributor {
	/**
	 * @param selectList DBから返された検索結果
	 * @return 文字ごとの出現数と文字コード(出現数の多い順)
	 */
    @SuppressWarnings("unchecked")
	public ISelectList select(ISelectList selectList) {
        // Raw map from Character to Integer count, hence the casts below.
        Map distributionMap = new HashMap();
        List<List> list = selectList.getRecordList();
        for (int i = 0; i < list.size(); i++) {
            // 基準データ
            List<String> firstList = list.get(i);
            // A null cell holds no characters and is passed over.
            for (int j = 0; j < firstList.size(); j++) {
                String temp = firstList.get(j);
                if (temp == null)
                    continue;
                // 文字列を文字コード列に変換
                char[] tempChar = temp.toCharArray();
                // Example: "aba" adds 2 to 'a' and 1 to 'b'; counts run across cells and rows, so
                // the same char in different columns shares one total.
                for (int k = 0; k < tempChar.length; k++) {
                    char character = tempChar[k];

                    // Boxing through Character.valueOf gives keys that compare equal for the same
                    // char value.
                    Integer integer = (Integer) distributionMap.get(Character.valueOf(character));
                    if (integer == null)
                        integer = 0;

                    distributionMap.put(Character.valueOf(character), integer.intValue() + 1);// 使用数のカウントアップ
                }
            }
        }

        // 行作成
        SelectList output = new SelectList();
        // カラム名
        List<String> columnNameList = new ArrayList<String>();
        // The list is attached before it is filled; the three names match the three values in each
        // row built below.
        output.setColumnNameList(columnNameList);
        columnNameList.add("Character");
        columnNameList.add("Count");
        columnNameList.add("Code");
        // 数字データ
        List<List> outputList = new ArrayList<List>();

        List entries = new ArrayList(distributionMap.entrySet());
        // Sorted by count descending; chars with equal counts keep the HashMap's iteration order,
        // which is not fixed.
        Collections.sort(entries, new Comparator() {
            public int compare(Object o1, Object o2) {
                Map.Entry e1 = (Map.Entry) o1;
                Map.Entry e2 = (Map.Entry) o2;
                Integer e1Value = (Integer) e1.getValue();
                Integer e2Value = (Integer) e2.getValue();
                return e2Value.compareTo(e1Value);
            }

            public boolean equals(Object obj) {
                return super.equals(obj);
            }
        });
        for (int i = 0; i < entries.size(); i++) {
            List keys = new ArrayList();
            Map.Entry me = (Map.Entry) entries.get(i);
            char key = ((Character) me.getKey()).charValue();
            Integer value = (Integer) me.getValue();
            // Rows hold a Character, an Integer and a String rather than strings throughout.
            keys.add(Character.valueOf(key));
            keys.add(value);
            // The hex code is not padded: 'A' gives "0x41" and a space gives "0x20".
            keys.add("0x" + Integer.toHexString(key));
            outputList.add(keys);
        }

        output.addAll(outputList);

        return output;
    }
}
