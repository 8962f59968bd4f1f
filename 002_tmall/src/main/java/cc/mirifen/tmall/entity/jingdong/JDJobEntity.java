/*
 * Adds nothing to JobEntity and only gives the type a name of its own.
 */
package cc.mirifen.tmall.entity.jingdong;

import cc.mirifen.tmall.entity.JobEntity;

public class JDJobEntity extends JobEntity {
}
