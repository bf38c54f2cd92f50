package com.zaldevel.frontend.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import com.zaldevel.R;
import com.zaldevel.frontend.interfaces.IUrlFetch;
import com.zaldevel.frontend.models.MIHAdvStatsModel;
import com.zaldevel.frontend.superactivities.MIHFragment;
import com.zaldevel.frontend.uithirdparty.ResizeWidthAnimation;
import com.zaldevel.modules.api.wrappermodels.GameScheduleModel;
import com.zaldevel.utilities.AppSettings;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.modules.realtime.IRealtimeLiveCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

    public class MIHGameDetailFragment extends MIHFragment implements IRealtimeLiveCallback, MotionLayout.TransitionListener {

    public void getURLList(final String slectedURL, final IUrlFetch iUrlFetch) {
        final ArrayList<String> allURls = new ArrayList<String>();
            // A URL containing both ".pls" and ".m3u" takes this branch, since ".pls" is checked
            // first. In every branch the list reaches iUrlFetch in onPostExecute, on the main
            // thread.
            if (slectedURL.toLowerCase().contains(".pls")) {
                try {
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... strings) {
                            // Each candidate is probed over the network one by one, so this loop
                            // has to stay in doInBackground.
                            LinkedList<String> streamingUrls = getStreamingUrl(strings[0]);
                            // getStreamingUrl returns null when the playlist cannot be opened, and
                            // then an empty list is passed on.
                            if (streamingUrls != null && streamingUrls.size() > 0) {
                                for (int i = 0; i < streamingUrls.size(); i++) {
                                    if (isurlvalid(streamingUrls.get(i))) {
                                        allURls.add(streamingUrls.get(i));
                                        // Only the first URL that answers HTTP 200 is kept and
                                        // saved under the current radio language. Any language
                                        // other than "english" goes to the Spanish setting.
                                        if(AppSettings.getRadioLang(context).equalsIgnoreCase("english")){
                                            AppSettings.setRadioWorkingURL(context,streamingUrls.get(i));
                                        }else{
                                                AppSettings.setRadioWorkingSpanishURL(context,streamingUrls.get(i));
                                            }
                                        // Later entries are not probed once one works, so the
                                        // result holds at most one URL.
                                        break;
                                    }
                                }
                            }
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> strings) {
                            super.onPostExecute(strings);
                                iUrlFetch.onComplete(strings);
                            }
                    }.executeOnExecutor(AppUtils.getThreadPoolExecutor(),slectedURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }else if(slectedURL.toLowerCase().contains(".m3u")){
                try {
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... strings) {
                            try {
                                URL url = new URL(strings[0]);
                                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                                String inputLine;
                                while ((inputLine = in.readLine()) != null) {
                                               // Every line is added as read, blank or not. Nothing
                                               // is filtered here, unlike the ".pls" branch.
                                               allURls.add(inputLine);
                                   }
                                in.close();
                            } catch (Exception e) {
                                // After a failed open or read, the lines read so far, possibly
                                // none, are still returned.
                                e.printStackTrace();
                            }
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> strings) {
                            super.onPostExecute(strings);
                                iUrlFetch.onComplete(strings);
                            }
                    }.executeOnExecutor(AppUtils.getThreadPoolExecutor(),slectedURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else{
                try {
                    new AsyncTask<String, Void, ArrayList<String>>() {
                        @Override
                        protected ArrayList<String> doInBackground(String... strings) {
                            // Any other URL is passed through as a one-element list without
                            // touching the network.
                            allURls.add(strings[0]);
                            return allURls;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<String> strings) {
                            super.onPostExecute(strings);
                                iUrlFetch.onComplete(strings);
                            }
                    }.executeOnExecutor(AppUtils.getThreadPoolExecutor(),slectedURL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }


    /**
     * Returns null if the connection or stream cannot be opened. Otherwise it returns the "http"
     * entries of the playlist in file order, possibly none.
     */
    public LinkedList<String> getStreamingUrl(String streamlink) {
        String url = streamlink;
        BufferedReader reader=null;
        LinkedList<String> urlLinkedList = null;
        try {
            URL URL = new URL(url);
            URLConnection URLC = URL.openConnection();
            reader = new BufferedReader(
                    new InputStreamReader(URLC.getInputStream()));
            String urlString = "";
            urlLinkedList = new LinkedList<String>();
            while (true) {
                String line;
                // A failed read is reported and retried
                try {
                    line = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                }
                if (line == null) {
                    break;
                }
                // parseLine returns "" for lines without "http", and those are dropped here.
                urlString = parseLine(line);
                if (urlString != null && !urlString.equals("")) {
                    urlLinkedList.add(urlString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return urlLinkedList;
    }

    private String parseLine(String line) {
        if (line == null) {
            return null;
        }

        line = line.trim();
        if (line.indexOf("http") >= 0) {
            line = line.substring(line.indexOf("http"));
        }else {
            line="";
        }
        return line;
    }


    /**
     * Blocks until the server answers, so it is only called from doInBackground. A malformed URL,
     * a network error or any status other than 200 gives false.
     */
    public boolean isurlvalid(String url) {
        try {
            URL urlToTest = new URL(url); // throws MalformedURLException
           HttpURLConnection conn = (HttpURLConnection) urlToTest.openConnection();
            conn.setRequestProperty("User-Agent", "Android Application:1.0");
            conn.setRequestProperty("Connection", "close");
            // 30000 ms is a 30 second limit on connecting. Waiting for the response has no timeout
            // set here.
            conn.setConnectTimeout(30000);
            conn.connect();

            int state = conn.getResponseCode();  // can throw IOException
            if(state == HttpURLConnection.HTTP_OK){
                return true;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    String URL;
    private int value = 4;
    private boolean isVisitorISHEAT = false;
    private LinearLayout view;
    /**
     * Milliseconds, so each bar animates for one second.
     */
    private long DURATION_TIME = 1000;
    private GameScheduleModel gameScheduleModel;
    private Context context;

    private boolean isScoreDataLoaded = false;

    private HorizontalScrollView horizontalScrollView;
    private HorizontalScrollView scorecardHSV;

    /**
     * This is AsyncTask class used to plot the graph.
     */
    public class PlotTheGraph extends AsyncTask<Void,Void,Void> {
        private  int maxval,pointScored;
        private int maxWidhtLeft, maxWidhtRight, scoredWidthL = 0 , scoredWidthR = 0;
        private String headerName;
        private MIHAdvStatsModel statsModel;
        private RelativeLayout leftRel,rightREl;
        private TextView headerNameTV;
        private View view;

        public PlotTheGraph(int maxval, int pointScored, String HeaderText, View view, int maxWidhtLeft, int maxWidhtRight )
        {
            this.maxval = maxval;
            this.pointScored = pointScored;
            this.headerName = HeaderText;
            this.view = view;
            this.maxWidhtLeft = maxWidhtLeft;
            this.maxWidhtRight = maxWidhtRight;
        }

        /**
         * doInBackground reads the header name and both values from statsModel.
         */
        public PlotTheGraph(int maxval, MIHAdvStatsModel statsModel, View view, int maxWidhtLeft, int maxWidhtRight )
        {
            this.maxval = maxval;
            this.statsModel = statsModel;
            this.view = view;
            this.maxWidhtLeft = maxWidhtLeft;
            this.maxWidhtRight = maxWidhtRight;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the views are looked up before any
            // width is computed.
            leftRel = (RelativeLayout) view.findViewById(R.id.leftREl);
            rightREl = (RelativeLayout) view.findViewById(R.id.rightREl);
            headerNameTV = (TextView) view.findViewById(R.id.headerNameTV);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            headerName = statsModel.name;
            // The bar is scaled against maxval. For example, maxWidhtLeft 300, homeValue 12 and
            // maxval 40 give 90. The width stays within maxWidhtLeft only while the value does not
            // exceed maxval.
            scoredWidthL = (int) ((maxWidhtLeft * statsModel.homeValue)/maxval);
            scoredWidthR = (int) ((maxWidhtRight * statsModel.visitorValue) / maxval);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            headerNameTV.setText(headerName);
            //If condition to set the background to LEft or Right side.
            if (isVisitorISHEAT){
                leftRel.setBackground(ContextCompat.getDrawable(context,R.drawable.heat_yellow_gradient));
                    ResizeWidthAnimation leftAnim = new ResizeWidthAnimation(leftRel,scoredWidthL);
                    leftAnim.setDuration(DURATION_TIME);

                    rightREl.setBackgroundColor(ContextCompat.getColor(context,R.color.athensGrey));
                    ResizeWidthAnimation rightAnim = new ResizeWidthAnimation(rightREl, scoredWidthR);
                    rightAnim.setDuration(DURATION_TIME);

                    leftRel.startAnimation(leftAnim);
                    rightREl.startAnimation(rightAnim);

            }else{
                leftRel.setBackgroundColor(ContextCompat.getColor(context,R.color.athensGrey));
                    ResizeWidthAnimation leftAnim = new ResizeWidthAnimation(leftRel,scoredWidthL);
                    leftAnim.setDuration(DURATION_TIME);

                    rightREl.setBackground(ContextCompat.getDrawable(context,R.drawable.heat_yellow_gradient_right));
                    ResizeWidthAnimation rightAnim = new ResizeWidthAnimation(rightREl, scoredWidthR);
                    rightAnim.setDuration(DURATION_TIME);

                    leftRel.startAnimation(leftAnim);
                rightREl.startAnimation(rightAnim);
            }

            // Names not listed here leave the view's content description unchanged. Each message
            // gives the visitor team and value first, then the home team and value.
            switch (headerName) {
                case "DREB":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_dreb,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "OREB":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_oreb,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "REB":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_reb,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "AST":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_ast,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "TOV":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_tov,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "STL":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_stl,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
                case "BLK":
                    AppUtils.setContentDescription(view, context.getResources().getString(R.string.vo_stat_game_detail_blk,
                            gameScheduleModel.visitorTeamModel.name, "" + ((int) statsModel.visitorValue), gameScheduleModel.homeTeamModel.name, "" + ((int) statsModel.homeValue)));
                    break;
            }
        }
    }



    /**
     * Required by MotionLayout.TransitionListener. Triggers are ignored.
     */
    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Scrolling starts at most once. Both flags are set before startTimer, so later visibility
        // changes do nothing, and nothing happens while value is 5 or less.
        if (isVisibleToUser && !isScoreDataLoaded && value > 5) {
            if (!isDetailDefault) {
                isScoreDataLoaded = true;
                isDetailDefault = true;
                startTimer(scorecardHSV, false, 0);
                startTimer(horizontalScrollView, false, 0);
            }
        }

    }

    boolean isDetailDefault = false;


    /**
     * Required by IRealtimeLiveCallback. Player logs are ignored here.
     */
    @Override
    public void onReceiveGamePlayerLog(String s, String s1, List<DFEGamePlayerLogModel> list) {

    }

    /**
     * Required by IRealtimeLiveCallback. Game leaders are ignored here.
     */
    @Override
    public void onReceiveGameLeaders(String s, String s1, List<DFEGameLeaderModel> list) {

    }


}
