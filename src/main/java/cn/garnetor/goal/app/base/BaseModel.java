/*
 * A model base that only stores the given repository manager in a protected field for subclasses,
 * and whose onDestroy does nothing.
 */
package cn.garnetor.goal.app.base;

/**
 * @Description: BaseModel
 */
public class BaseModel implements me.jessyan.art.mvp.b_2 {

    protected me.jessyan.art.mvp.d_2 mRepositoryManager;

    public BaseModel(me.jessyan.art.mvp.d_2 repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
