/*
 * An EditText that holds a FrameLayout and a Keyboard set after construction; the three
 * constructors only pass through to EditText, so both fields stay null until
 * SetKeyboardWrapperNLayout runs.
 */
package com.welvario.djfmla249.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

class gEditText extends EditText
{
   
    Keyboard mWrapperKb = null;
    FrameLayout mFatherLayout = null;

    public void SetKeyboardWrapperNLayout(FrameLayout layout, Keyboard k)
    {
    	mFatherLayout = layout;
    	mWrapperKb = k;
    }

   

    public gEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
   
    }

	public gEditText(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
       
	}

	public gEditText(Context context) 
	{
		super(context);
        
	}
}
