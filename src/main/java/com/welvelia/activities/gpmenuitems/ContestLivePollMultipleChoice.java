/*
 * Builds one tappable button per enumerated answer inside the given LinearLayout and tracks a
 * single selection among them. Tapping a button returns the previous choice to normal size and
 * weight, then enlarges and bolds the tapped one, and the first tap reveals the send button.
 * getAnswer maps the selected index back to its answer record. Button ids double as indexes into
 * both buttons and answerRecs, so the two vectors must stay in the same order.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvelia.business.objects.CLivePollEnumAnswer;

import java.util.Vector;

public class ContestLivePollMultipleChoice {
    final Button sendButton;
    Vector<Button> buttons;
    View.OnClickListener buttonListener;
    Vector<CLivePollEnumAnswer> answerRecs;
    CLivePollEnumAnswer answer=null;
    boolean sendButtonOn = false;
    /**
     * -1 means nothing is selected; getAnswer then returns null and deselectLastButton does
     * nothing.
     */
    int selectedButtonIndex=-1;
    float textSizeUnselected = 18.0f;
    float textSizeSelected = 25.0f;

    public ContestLivePollMultipleChoice(Context context, LinearLayout layout_ll, Button sendButton_b, Vector<CLivePollEnumAnswer> answerRecs){
        this.answerRecs = answerRecs;
        this.sendButton = sendButton_b;
        this.buttons = new Vector<Button>(answerRecs.size());

        buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view id is the answer's index set in initButton, so tapping the third answer
                // gives 2 and selects buttons.get(2) and answerRecs.get(2).
                int id = v.getId();
                deselectLastButton();
                selectedButtonIndex = id;
                selectButton((Button)v);
                // The flag shows the send button only on the first tap; nothing here hides it
                // again.
                if(!sendButtonOn){
                    sendButtonOn = true;
                    sendButton.setVisibility(View.VISIBLE);
                }
            }
        };

        // each button's id is its index in answerRecs
        int id=-1;
        // id starts at -1 and is incremented before use, so the first answer gets id 0 and ids
        // stay in step with buttons.add.
        for(CLivePollEnumAnswer answer : answerRecs){
            id++;
            Button button = new Button(context);
            initButton(id, button, answer.enumAnswer);
            layout_ll.addView(button);
            buttons.add(button);
        }
    }
    /***************************************************************************************************************/
    private void initButton(int id, Button button, String answer){
        button.setText(answer);
        button.setId(id);
        button.setTextSize(textSizeUnselected);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.BLACK);
        button.setTypeface(null, Typeface.NORMAL);

        button.setPadding(0, 0, 0, 0);
        // Full width and a fixed height of 45 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 45);
        button.setLayoutParams(layoutParams);

        button.setOnClickListener(buttonListener);
    }
    /***************************************************************************************************************/
    private void deselectLastButton(){
        if(selectedButtonIndex == -1) return;
        // The index is valid because it came from a button id assigned in the constructor loop.
        Button lastButton = buttons.get(selectedButtonIndex);
        deselectButton(lastButton);
        selectedButtonIndex=-1;
    }
    /***************************************************************************************************************/
    private void deselectButton(Button button){
        button.setTextSize(textSizeUnselected);
        button.setTypeface(null, Typeface.NORMAL);
    }
    /***************************************************************************************************************/
    private void selectButton(Button button){
        button.setTextSize(textSizeSelected);
        button.setTypeface(null, Typeface.BOLD);
    }
    /***************************************************************************************************************/
    public CLivePollEnumAnswer getAnswer(){
        return (selectedButtonIndex == -1) ?  null : answerRecs.get(selectedButtonIndex);
    }

}   //end class
