/*
 * Shows only the selected tab page of a tab control, the page whose id matches the "SE" attribute.
 * The page is built when children are added and rebuilt when a "Selected" property change arrives.
 * Selecting a page replaces the container's view with that page. It also rebuilds a static
 * options-menu list from the page's menu string, which every instance shares.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.widget.AbsoluteLayout;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.util.Environment;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implementation of tab-control.
 */
public class TabControlBinder extends ContainerBinder {

    /**
     * Static, so one list is shared by all tab controls; each setTab clears and refills it.
     */
    private static Vector<OptionsMenuItem> _options =  new Vector<OptionsMenuItem>();

    public static Vector<OptionsMenuItem> getOptions() {
        return _options;
    }

    /**
     * Creates the tab-control.
     * @param context
     * @param metadata
     */
	public TabControlBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new AbsoluteLayout(context), metadata);
	}

	@Override
	protected void addControl(ControlState metadata) {
        // Children are skipped unless their text starts with "<TP " and their id equals the "SE"
        // attribute. Other pages are built only when selected later.
        if(metadata.toString().startsWith("<TP ") && metadata.getId().equals(getMetadata().getAttribute("SE")) ){
            ControlBinder c = BindingManager.createControl(getControl().getContext(), metadata);
            if (c != null && c instanceof TabPageBinder) {
                // select tab if needed
                if (metadata.getId().equals(getMetadata().getAttribute("SE")))
                    setTab((TabPageBinder)c);
            }
        }
	}


    /**
     * Skipped when there is no handler. Otherwise the change runs later on the handler's thread
     * and is dropped if the control or metadata is null by then.
     */
    public void handlePropertyChanged(final PropertyChangedEvent e) {
        if (_handler != null) {

            try {
                _handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (_control == null || _metadata == null)
                            return;
                        handlePropertyChangedInternal(e);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void handlePropertyChangedInternal(PropertyChangedEvent e) {

        super.handlePropertyChangedInternal(e);

        // create control if needed
        if(e.getProperty().equalsIgnoreCase("Selected")){
            // With "view_switch_animation" set, it only sets "restore-ui" and builds no page here.
            if (Environment.getValue("view_switch_animation", false)){
                Environment.setValue("restore-ui", true);
            }
            else{
                Logger.log("Before.createControl(4)->");
                // The page is built from the state whose id is the current "SE" value.
                TabPageBinder page = (TabPageBinder) BindingManager.createControl(getControl().getContext(), (ControlState)BindingManager.getStateById(getMetadata().getAttribute("SE")));

                setTab(page);
            }
        }
    }

    /**
     * Missing or empty fields of a menu entry are taken as empty strings.
     */
    private void setTab(TabPageBinder page) {
            String optionsMenuText = page.getMetadata().getIMMenu();
            _options.clear();

            // menu entries are separated by ';', each entry is "id,text,icon"
            StringTokenizer subs = new StringTokenizer(optionsMenuText, ";");
            while(subs.hasMoreElements()){
                String next_line = subs.nextToken();
                // The -1 limit keeps empty trailing fields. "1,Save,ic_save;2,Exit" gives (Save,
                // 1, ic_save) and (Exit, 2, ""), and "3,," gives empty text and icon.
                String[] subsLine = next_line.split(",", -1);
                String id = subsLine[0];
                String text = subsLine.length > 1 ? subsLine[1] : "";
                String icon = subsLine.length > 2 ? subsLine[2] : "";
                OptionsMenuItem option = new OptionsMenuItem(text, id, icon);
                _options.add(option);
            }
            // The tab control observes the new page before the container's views are replaced by
            // it.
            page.addObserver(this);
            getContainer().removeAllViews();
            getContainer().addView(page.getControl());

            // Refreshes only after the page view is attached to the container.
            page.refresh();
    }
}
