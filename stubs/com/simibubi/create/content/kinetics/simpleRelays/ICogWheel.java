// Stand-in for Create's ICogWheel: marks a kinetic block that meshes with cogwheels; plain.
package com.simibubi.create.content.kinetics.simpleRelays;

import com.simibubi.create.content.kinetics.base.IRotate;

public interface ICogWheel extends IRotate {
}
