/*
 * Draws a vertical column of index letters with one highlighted, and maps between touch heights,
 * letters and positions in a list of IndexItem entries. setData builds the letter list and a map
 * from each label to the first entry carrying it, then requests a new layout. onMeasure sizes the
 * height from the text sizes and spacing, while onDraw splits the actual height evenly among the
 * letters. indexAt turns a y coordinate into a letter index, getSectionPosition turns the selected
 * letter into a list position, and selectForPosition goes the other way. setStyle should run
 * before measuring, since the height uses its text sizes and spacing.
 */
package com.jalvotra.insurance.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.jalvotra.insurance.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 索引条
 */
class IndexBar extends View {
    private List<String> letters = new ArrayList<>();
    private HashMap<String,Integer> firstPositions = new HashMap<>();
    //未选中时，字母画笔
    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //选中时候，字母画笔
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //控件的高度
    private  int measuredHeight;


    //当前选中的字母文字索引位置
    private int selectedIndex;

    //一个字母的高度
    private float letterHeight;
    //字母之间的间距
    private float letterSpacing;
    private ArrayList<IndexItem> entries;

    public IndexBar(Context context) {
        super(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.size() == 0) {
            return;
        }
        // Each letter gets an equal slot, with its baseline at 85% of the slot. Example: a height
        // of 260 with 26 letters gives 10 px slots, so letter 2 is drawn at y 28.5.
        letterHeight = getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            if (selectedIndex == i) {//如果当前的字母被选中，那么就绘制成选中时候的画笔
                canvas.drawText(letters.get(i), getWidth() / 2, letterHeight * i + letterHeight * 0.85f, selectedPaint);
            } else {//如果当前的字母不是选中状态，那么久绘制为默认状态下的画笔
                canvas.drawText(letters.get(i), getWidth() / 2, letterHeight * i + letterHeight * 0.85f, normalPaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        //计算高度：所有字母的高度+字母之间的间距
        if (letters.size() > 0) {
            // The normal text size is counted for all letters but one and the larger selected size
            // for one, plus spacing above, between and below. Example: 3 letters, sizes 30 and 33,
            // spacing 10 gives 30*2 + 33 + 4*10 = 133. With no letters the previous value is kept.
            measuredHeight = (int) (
                    (normalPaint.getTextSize() * (letters.size()-1)
                            + selectedPaint.getTextSize())+(letters.size() + 1) * letterSpacing);
        }

        // The height is capped at the parent's offered size, then forced as an exact height.
        if (measuredHeight > parentHeight) {
            measuredHeight = parentHeight;
        }

        //设置布局的高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    List<String> getLetters() {
        return letters;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 传入一个Y坐标 计算出所处字母的索引位置
     */
    int indexAt(float y) {
        if (letters.size() <= 0) {
            return -1;
        }
        // Uses letterHeight from the last onDraw. Example: y 35 with 10 px slots gives 3. A y
        // above the top becomes 0, and a y past the bottom clamps to the last letter.
        int index = (int) (y / letterHeight);
        if (index < 0) {
            index = 0;
        } else if (index > letters.size() - 1) {
            index = letters.size() - 1;
        }
        return index;
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }


    void setStyle(Drawable background, int normalTextColor,
                         int selectedTextColor, float textSize, float letterSpacing) {
        setBackground(background);
        this.letterSpacing = letterSpacing;

        normalPaint.setColor(normalTextColor);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(textSize);

        selectedPaint.setTextAlign(Paint.Align.CENTER);
        // The selected letter is drawn 1 dp larger, with the dp value truncated to whole pixels
        // first.
        selectedPaint.setTextSize(textSize + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        selectedPaint.setColor(selectedTextColor);
    }

    void setData(boolean isIndexBar, ArrayList<IndexItem> entries){
        this.entries = entries;

        //清空集合
        letters.clear();
        firstPositions.clear();

        ArrayList<String> override = null;
        // In index-bar mode the letters start from the index_letter resource array. Priority 1
        // labels gather in override and go to the front at the end, priority 2 labels are
        // appended, and "#" is appended each time it appears.
        if(isIndexBar){
            letters = Arrays.asList(getResources().getStringArray(R.array.index_letter));
            // Arrays.asList returns a fixed-size list, and the adds below need a resizable one.
            letters = new ArrayList<>(letters);
            override = new ArrayList<>();
        }

        for (int i = 0;i < entries.size();i++) {

            IndexItem entity = entries.get(i);
            // Only entries with that item type or with no header data contribute labels, and empty
            // keys are skipped.
            if(entity.getItemType() == 2147483646 || entity.getHeaderData() == null){
                String label = entity.getKey();
                if(TextUtils.isEmpty(label)){
                    continue;
                }

                if(isIndexBar){
                    if("#".equals(label)){
                        letters.add("#");
                    }else if(letters.indexOf(label) < 0){
                        if(entity.getPriority() == 1 && override.indexOf(label) < 0){
                            override.add(label);
                        }else if(entity.getPriority() == 2){
                            letters.add(label);
                        }
                    }
                }else{
                    // Outside index-bar mode every label is appended in entry order, repeats
                    // included.
                    letters.add(label);
                }

                // The first position is recorded for every non-empty label, even one that never
                // entered letters.
                if(!firstPositions.containsKey(label)){
                    //保存第一个出现的位置
                    firstPositions.put(label,i);
                }
            }
        }

        if(isIndexBar){
            letters.addAll(0,override);
        }

        requestLayout();//重新计算高度
    }

    int getSectionPosition(){
        // Requires selectedIndex to lie within letters. Returns -1 when the selected letter has no
        // entry, as with resource letters that no item uses.
        String currentIndexLetter = letters.get(selectedIndex);
        if(firstPositions.containsKey(currentIndexLetter)){
            return firstPositions.get(currentIndexLetter);
        }
        return -1;
    }

    void selectForPosition(int position){
        // Out-of-range positions and keys missing from letters leave the selection as it is, and a
        // redraw happens only when the index changes.
        if(entries != null && entries.size() > position && position >= 0){
            IndexItem item = entries.get(position);
            int index = letters.indexOf(item.getKey());
            if(selectedIndex != index && index >= 0){
                selectedIndex = index;
                invalidate();
            }
        }
    }
}
