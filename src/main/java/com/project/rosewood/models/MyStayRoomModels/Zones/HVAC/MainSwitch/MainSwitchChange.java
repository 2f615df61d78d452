package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.MainSwitch;

import java.io.Serializable;

/**
 * The "change" command of the HVAC main switch.
 */
public class MainSwitchChange implements Serializable {
}
