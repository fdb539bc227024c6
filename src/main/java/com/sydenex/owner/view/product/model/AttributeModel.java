/*
 * Leaf tree-list node that carries an attribute id, a name and value strings. getChildNode returns
 * null, so the node reports no children.
 */
package com.sydenex.owner.view.product.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class AttributeModel extends BaseNode {

    public String id;
    public String name;
    public List<String> list;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
