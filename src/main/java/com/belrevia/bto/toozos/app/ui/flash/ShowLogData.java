/*
 * Appends log lines to the communication_data TextView, found under the parent of the given
 * ScrollView, and then scrolls to the bottom. The outputLogData, outputLogDataFail,
 * outputLogDataOK and outputPeriod variants all go through outputLogData(String, int, boolean),
 * taking either text or a string resource id. outputStatusData adds indented italic lines,
 * outputLogDataWithReplaceLastLine rewrites the final line, and clearStatusWindow empties the
 * view.
 */
package com.belrevia.bto.toozos.app.ui.flash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belrevia.bto.toozos.R;

public class ShowLogData
{
    private ScrollView mScrollView;
    private View mMainView;
    private Context mContext;

    ShowLogData( ScrollView s, Context c )
    {
        mScrollView = s;
        // The ScrollView's parent must be a ViewGroup containing the communication_data view. The
        // cast fails otherwise, and every later findViewById depends on it.
        mMainView = (ViewGroup)s.getParent();
        mContext = c;
    }
    public void outputLogData( int data )
    {
        outputLogData( mContext.getString(data ), Color.BLACK, true );
    }

    public void outputLogData( String data )
    {
        outputLogData( data, Color.BLACK, true );
    }

    public void outputLogDataFail( int data )
    {
        outputLogData( mContext.getString(data ), Color.RED, true );
    }

    public void outputLogDataFail( String data )
    {
        outputLogData( data, Color.RED, true );
    }

    public void outputLogDataOK( int data )
    {
        outputLogData( mContext.getString(data ), Color.GREEN, true );
    }

    public void outputLogDataOK( String data )
    {
        outputLogData( data, Color.GREEN, true );
    }

    public void outputPeriod()
    {
        outputLogData( ".", Color.BLACK, false );
    }

    public void outputLogDataWithReplaceLastLine( String data )
    {
        TextView t = mMainView.findViewById( R.id.communication_data );
        // clear last line
        SpannableStringBuilder text = new SpannableStringBuilder(t.getText());
        // With no newline, lastIndexOf returns -1, so the delete starts at 0 and the whole text is
        // replaced. For "a\nb" the index is 1, so "b" is removed and the data follows "a\n".
        int lastLineIdx = TextUtils.lastIndexOf( text, '\n');
        text.delete(lastLineIdx+1, text.length());
        t.setText(TextUtils.concat(text, data));
    }

    void outputLogData( String data, int color, boolean linefeed )
    {
        TextView t = mMainView.findViewById( R.id.communication_data );
        // No newline is added before the first line. outputPeriod passes false, so dots pile up on
        // the current line.
        if( linefeed && t.getText().length() != 0 )
            t.append( "\n" );
        t.append( data );

        // Black text gets no span. For red or green, the background span covers exactly the newly
        // appended data. For example, "ab" plus "\n" plus "OK" gives length 5 and a span over 3 to
        // 5.
        if( color != Color.BLACK )
            ((Spannable)t.getText()).setSpan( new BackgroundColorSpan(color), t.length() - data.length(), t.length(), 0 );

        // The scroll is posted 100 ms later, not run at once, so it runs after the appended text
        // has been laid out.
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    public void outputStatusData( String data )
    {
        TextView t = mMainView.findViewById( R.id.communication_data );
        // Status lines always start on a new line, indented by two spaces. The italic span covers
        // only the data, not the indent.
        if( t.getText().length() != 0 )
            t.append( "\n  " );
        t.append( data );

        ((Spannable)t.getText()).setSpan( new StyleSpan(Typeface.ITALIC), t.length() - data.length(), t.length(), 0 );

        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    void clearStatusWindow()
    {
        TextView tv = mMainView.findViewById( R.id.communication_data );
        // Setting an empty string also drops every color and italic span added earlier.
        tv.setText( "" );
    }
}
