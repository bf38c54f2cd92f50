/*
 * Renders one tweet from intent extras that onCreate reads once, storing the values the click
 * handlers send on in fields. The text is cut at its last link so that only the link's own view
 * opens ShowWebView. The retweet and reply buttons check AppConstants.login on each tap: when it
 * is false they route through TwitterAccount, otherwise straight to TwitterNewTweet. Tapping the
 * name or the avatar row opens TweetUserDetails with the two extras that screen reads.
 */
package com.welvelia.activities.gpmenuitems;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvelia.activities.common.MiscFormatter;
import com.welvelia.activities.common.ScreenDims;
import com.welvelia.activities.controls.ShowWebView;
import com.welvelia.business.objects.AppConstants;
import com.welvelia.business.objects.CApplicationData;
import com.welvelia.zaldevel.R;

/**
 * Shows one tweet passed in through intent extras. It builds a header row with avatar, author and
 * time, then the text split around its last "http:" or "https:" link, and adds retweet and reply buttons to
 * the title bar.
 */
public class Tweet extends TabBar
    {
    LinearLayout    llTitle, llMain, llMiddle, llNameTime, llImageName;
    ImageButton     ibTeamTweets, ibReTweet, ibReply;
    TextView        tvTitle, tvName, tvTime, tvText, tvUrl, tvLink, tvLasttext;
    ImageView       ivPerson;
    Button          btnBack;
    /**
     * url holds the tweet from its last link to the end, while tinyurl holds only the link itself;
     * both are set in onCreate.
     */
    String          url, tinyurl, newurl, Content, ImgPath, AuthorName, fullName;
    /**
     * With a null typeface, TextView.setTypeface(tf, style) falls back to the default typeface in
     * the given style, so the bold calls below still apply.
     */
    Typeface        tf              = null;
    private CApplicationData appData = CApplicationData.getInstance();
    private RelativeLayout          rlSubtitle;

    @Override
    public void onCreate( Bundle savedInstanceState )
        {
        // If the base class's onCreate throws, System.exit(0) ends the process, so none of the
        // view lookups below run.
        try
            {
            super.onCreate( savedInstanceState );
            }
        catch ( Exception exception )
            {
            System.exit( 0 );
            }
        llMain = ( LinearLayout ) findViewById( R.id.IntropageLayout );
        llMain.setBackgroundColor( Color.WHITE );
        // The white page is stretched to at least the full display height, even for a short tweet.
        llMain.setMinimumHeight( ScreenDims.DEVICE_DISPLAY_HEIGHT );

        // This screen hides the base class's tab layout.
        RelativeLayout absTabLayout = ( RelativeLayout ) this.findViewById( Base.BASE_LAYOUT_ID );
        absTabLayout.setVisibility( View.GONE );

        llTitle = ( LinearLayout ) findViewById( R.id.titlay );
        llTitle.setGravity( Gravity.CENTER_VERTICAL );
        // The extras are read once. AuthorName, Content and fullName go into fields because
        // listeners that run after onCreate returns send them on.
        String previousPageTitle = getIntent().getExtras().getString( "PreviousTitle" );
        AuthorName = getIntent().getExtras().getString( "AuthorName" );
        String Time = getIntent().getExtras().getString( "Time" );
        Content = getIntent().getExtras().getString( "Content" );
        ImgPath = getIntent().getExtras().getString( "ImgPath" );
        fullName = getIntent().getExtras().getString( "FullName" );

        // Split the tweet into the text before the last link, the link itself and any text after it
        int ur = Math.max( Content.lastIndexOf( "http:" ), Content.lastIndexOf( "https:" ) );
        // Both "http:" and "https:" links are matched.
        // subtext stays "" unless a space follows the link.
        String subtext = "", subcontent;
        // spaceIndex starts at 0, but it is only read inside ur != -1 checks, so that 0 never
        // chooses a branch.
        int spaceIndex = 0;
        if ( ur != -1 )
            {
            url = Content.substring( ur, Content.length() );
            // spaceIndex is read again after the views are built. A value of -1 means the link ran to the
            // end of the tweet, so no trailing text view is added.
            spaceIndex = url.indexOf( " " );
            if ( spaceIndex != -1 )
                {
                // linkEnd is the same index as spaceIndex. The link keeps none of the space, and
                // subtext starts with it.
                int linkEnd = url.indexOf( " " );

                tinyurl = url.substring( 0, linkEnd );

                subtext = url.substring( linkEnd, url.length() );

                }
            else
                {
                // With no space after it, the link runs to the end of the tweet, so tinyurl equals
                // url and subtext stays empty.
                tinyurl = Content.substring( ur, Content.length() );
                }

            // subcontent keeps everything before the link, including the space that preceded it.
            subcontent = Content.substring( 0, ur );
            }
        else
            {
            // With no link, the whole tweet goes into tvText. url and tinyurl keep their default
            // null, and nothing below reads them unless ur != -1.
            subcontent = Content;
            }
        Button backBtn = ( Button ) this.findViewById( R.id.backbtn );
        MiscFormatter f = new MiscFormatter();
        // The back button label comes from the PreviousTitle extra, and
        // appData.isBackButtonTextBack is passed on to the formatter.
        f.formatBackButton( backBtn, previousPageTitle, appData.isBackButtonTextBack );

        TextView tvTitle = ( TextView ) this.findViewById( R.id.maintitle );
        // The stock title and next button are hidden. The retweet and reply buttons are then
        // appended to llTitle in that order.
        tvTitle.setVisibility( View.GONE );

        ImageButton nxtBtn = ( ImageButton ) this.findViewById( R.id.nextbtn );
        nxtBtn.setVisibility( View.GONE );

        ibReTweet = new ImageButton( this );
        ibReTweet.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        ibReTweet.setImageResource( R.drawable.retweet );
        // Resource 0 removes the button's default background, so only the drawable shows.
        ibReTweet.setBackgroundResource( 0 );
        ibReTweet.setPadding( 21, 0, 0, 0 );

        llTitle.addView( ibReTweet );
        ibReTweet.setOnClickListener( new View.OnClickListener()
        {
            public void onClick( View v )
                {
                // Without a login, the user first goes to TwitterAccount with PreviousTitle
                // "Tweet" and a push-up animation. With a login, the user goes straight to
                // TwitterNewTweet with a slide. Both paths receive the full Content and
                // NewTweetFunction "ReTweet".
                if ( AppConstants.login == false )
                    {
                    Intent tweet = new Intent( Tweet.this, TwitterAccount.class );
                    tweet.putExtra( "PreviousTitle", "Tweet" );
                    tweet.putExtra( "Content", Content );
                    tweet.putExtra( "NewTweetFunction", "ReTweet" );
                    startActivity( tweet );
                    overridePendingTransition( R.anim.push_up_in, R.anim.push_up_out );
                    }
                else
                    {

                    Intent tweet = new Intent( Tweet.this, TwitterNewTweet.class );
                    tweet.putExtra( "Content", Content );
                    tweet.putExtra( "NewTweetFunction", "ReTweet" );
                    startActivity( tweet );
                    overridePendingTransition( R.anim.slide_left, R.anim.slide_right );
                    }
                }
        } );

        ibReply = new ImageButton( this );
        ibReply.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        ibReply.setImageResource( R.drawable.reply );
        ibReply.setBackgroundResource( 0 );
        ibReply.setPadding( 0, 0, 0, 0 );

        llTitle.addView( ibReply );
        ibReply.setOnClickListener( new View.OnClickListener()
        {
            public void onClick( View v )
                {

                // Reply sends AuthorName, not the tweet text, under the "Content" key, with
                // NewTweetFunction "Reply". Its login branch has the same shape as the retweet
                // button's.
                if ( AppConstants.login == false )
                    {
                    Intent tweet = new Intent( Tweet.this, TwitterAccount.class );
                    tweet.putExtra( "Content", AuthorName );
                    tweet.putExtra( "PreviousTitle", "Tweet" );
                    tweet.putExtra( "NewTweetFunction", "Reply" );
                    startActivity( tweet );
                    overridePendingTransition( R.anim.push_up_in, R.anim.push_up_out );

                    }
                else
                    {
                    Intent tweet = new Intent( Tweet.this, TwitterNewTweet.class );
                    tweet.putExtra( "Content", AuthorName );
                    tweet.putExtra( "NewTweetFunction", "Reply" );
                    startActivity( tweet );
                    overridePendingTransition( R.anim.slide_left, R.anim.slide_right );
                    }

                }
        } );

        rlSubtitle = ( RelativeLayout ) this.findViewById( R.id.subtitlay );

        rlSubtitle.setVisibility( View.GONE );

        llMiddle = ( LinearLayout ) findViewById( R.id.llMiddle );
        llMiddle.setBackgroundColor( Color.WHITE );

        llNameTime = new LinearLayout( this );
        llNameTime.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT ) );
        llNameTime.setBackgroundColor( Color.WHITE );
        llNameTime.setPadding( 15, 0, 0, 0 );

        tvName = new TextView( this );
        tvName.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        tvName.setTextColor( Color.rgb( 42, 84, 127 ) );
        tvName.setTextSize( 15 );
        tvName.setText( AuthorName );
        tvName.setTypeface( tf, Typeface.BOLD );
        // TweetUserDetails reads exactly these two extras, "AuthorName" and "FullName", so the
        // keys must match there.
        tvName.setOnClickListener( new View.OnClickListener()
        {
            public void onClick( View v )
                {

                Intent tweet = new Intent( Tweet.this, TweetUserDetails.class );
                tweet.putExtra( "AuthorName", AuthorName );
                tweet.putExtra( "FullName", fullName );
                startActivity( tweet );
                overridePendingTransition( R.anim.slide_left, R.anim.slide_right );

                }
        } );
        tvTime = new TextView( this );
        // The time box has a fixed width of 150 pixels with right-aligned text, so the time sits
        // at the right edge of that box, after the name.
        tvTime.setLayoutParams( new ViewGroup.LayoutParams( 150, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        tvTime.setTextColor( Color.GRAY );
        tvTime.setTextSize( 12 );
        tvTime.setGravity( Gravity.RIGHT );
        tvTime.setText( Time );
        tvTime.setPadding( 0, 0, 5, 0 );
        llNameTime.addView( tvName );
        llNameTime.addView( tvTime );

        ivPerson = new ImageView( this );
        ivPerson.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        DrawableManager drawManager = new DrawableManager();
        // The avatar is loaded from the ImgPath extra straight into ivPerson.
        drawManager.fetchDrawableOnThread( ImgPath, ivPerson );
        ivPerson.setPadding( 5, 5, 0, 0 );

        llImageName = new LinearLayout( this );
        llImageName.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT ) );
        llImageName.setBackgroundColor( Color.WHITE );
        llImageName.setPadding( 5, 10, 0, 0 );
        llImageName.addView( ivPerson );
        llImageName.addView( llNameTime );
        // Taps on the avatar or on empty space in the row reach this listener. Taps on the name
        // are taken by tvName's own listener, which opens the same screen.
        llImageName.setOnClickListener( new View.OnClickListener()
        {
            public void onClick( View v )
                {

                Intent tweet = new Intent( Tweet.this, TweetUserDetails.class );
                tweet.putExtra( "AuthorName", AuthorName );
                tweet.putExtra( "FullName", fullName );
                startActivity( tweet );
                overridePendingTransition( R.anim.slide_left, R.anim.slide_right );

                }
        } );

        llMiddle.addView( llImageName );

        tvText = new TextView( this );
        tvText.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        tvText.setTextColor( Color.BLACK );
        tvText.setTextSize( 15 );
        tvText.setPadding( 10, 3, 20, 0 );
        // tvText holds only the part before the link, so the link can be styled and made clickable
        // on its own.
        tvText.setText( subcontent );
        llMiddle.addView( tvText );
        // Link views exist only when a link was found. Added after tvText, they keep the tweet's
        // order: text, link, trailing text.
        if ( ur != -1 )
            {

            tvUrl = new TextView( this );
            tvUrl.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
            tvUrl.setTextColor( Color.BLUE );
            tvUrl.setTextSize( 16 );
            tvUrl.setPadding( 10, 3, 20, 0 );
            tvUrl.setTypeface( tf, Typeface.BOLD );
            tvUrl.setText( tinyurl );
            llMiddle.addView( tvUrl );
            tvUrl.setOnClickListener( new View.OnClickListener()
            {

                public void onClick( View v )
                    {
                    // The global AppConstants.buyBtn flag is set before ShowWebView starts, in the
                    // same way as the link handler in TweetUserDetails.
                    AppConstants.buyBtn = true;
                    Intent intent = new Intent();
                    intent.setClass( getApplicationContext(), ShowWebView.class );
                    // tinyurl, not url, is opened, so any trailing words are never part of the
                    // address.
                    intent.putExtra( "WebContent", tinyurl );
                    startActivity( intent );
                    overridePendingTransition( R.anim.push_up_in, R.anim.push_up_out );
                    }
            } );
            if ( spaceIndex != -1 )
                {

                tvLasttext = new TextView( this );
                tvLasttext.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
                tvLasttext.setTextColor( Color.BLACK );
                tvLasttext.setTextSize( 15 );
                tvLasttext.setPadding( 10, 3, 20, 0 );
                // subtext begins with the space that ended the link.
                tvLasttext.setText( subtext );
                llMiddle.addView( tvLasttext );
                }
            }

        }
    }
